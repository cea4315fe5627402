/*
 * Handles the list's action button. When the search state is Gone, Disedit or unset, it hides the
 * search bar and turns pull refresh back on. Otherwise it runs a search with the trimmed input
 * text.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.R;

class ListActionClickListener implements View.OnClickListener {
    final BaseListFragment fragment;

    ListActionClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.searchState == EditMode.Gone ||
                fragment.searchState == EditMode.Disedit ||
                fragment.searchState == null) {
            fragment.searchBar.setVisibility(View.GONE);
            fragment.listView.setPullRefreshEnable(true);
            fragment.listView.init((int) fragment.getResources().getDimension(R.dimen.header_height));
        } else {
            fragment.search(fragment.searchInput.getText().toString().trim());
        }
    }
}
