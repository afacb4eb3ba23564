// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): the library is not served.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    // position: 0 for the centred item, -1/1 for an item one place before/after it.
    void transformItem(View item, float position);
}
