/*
 * An empty class with no fields or methods.
 */
package com.yw.swj.model;

public class Data {
}
