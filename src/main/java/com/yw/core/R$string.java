package com.yw.core;
