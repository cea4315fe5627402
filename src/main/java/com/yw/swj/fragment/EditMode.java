/*
 * Three edit states, Gone, Enedit and Disedit, for this package.
 */
package com.yw.swj.fragment;

enum EditMode {
    Gone, Enedit, Disedit
}
