/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.yw.swj;

public final class PlaceholderHolder {
}
