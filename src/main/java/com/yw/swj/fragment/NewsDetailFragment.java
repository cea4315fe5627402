/*
 * Inherits all of WebFragment's behavior unchanged under a separate type.
 */
package com.yw.swj.fragment;

public class NewsDetailFragment extends WebFragment{	
}
