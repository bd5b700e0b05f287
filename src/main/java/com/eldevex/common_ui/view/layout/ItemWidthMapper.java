/*
 * Exposes an item position's horizontal extent, right minus left, as a double so that row widths
 * can be summed.
 */
package com.eldevex.common_ui.view.layout;

import com.eldevex.common.utils.DoubleExtractor;

public final class ItemWidthMapper implements DoubleExtractor {
    @Override
    public final double extract(Object item){
        return ((LinesLayout.LayoutStrategy.ItemPosition)item).getWidth();
    }
}
