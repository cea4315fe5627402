package com.yw.http;
