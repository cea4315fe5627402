// Stand-in for the analytics SDK's cache-file listener interface.
package com.talmetec.agent;

import java.io.File;

public interface FileListener {
    void onAdded(File file);

    boolean isValid(File file);

    void onRemoved(File file);
}
