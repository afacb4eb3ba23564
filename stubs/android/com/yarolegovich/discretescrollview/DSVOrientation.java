// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): the library is not served.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
