/*
 * Opens the module at the tapped position, so the fragment's modules list must follow the same
 * order as the adapter's rows.
 */
package com.yw.swj.fragment;

import android.view.View;
import android.widget.AdapterView;

class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    final MainModulesFragment fragment;

    ModuleItemClickListener(MainModulesFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openModule(fragment.modules.get(position));
    }
}
