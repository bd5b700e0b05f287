/*
 * Arranges children in wrapping rows. Each child is measured at most as wide as the content area,
 * placed after the previous one with a fixed spacing, and moved to a new row when it would pass
 * the right padding. onMeasure runs that left-flow pass to size the layout. onLayout hands off to
 * the current strategy, which builds one position entry per child and then lays each child out
 * from those entries. The strategies differ in row alignment (as flowed, pushed right, centered or
 * stretched); maxLines caps the rows, and in the left strategy an optional more button, kept as
 * the last child, can stand in for the overflow.
 */
package com.eldevex.common_ui.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eldevex.common.utils.CollectionHelper;
import com.eldevex.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import app.fonts.DimenIds;
import app.fonts.StyleableIds;

public class LinesLayout extends FrameLayout
{
    /**
     * Strategies copy this value when they are created, so each strategy keeps the spacing that
     * was in effect at that moment.
     */
    private int spacing;
    private LayoutStrategy strategy;
    /**
     * Row limit; -1 means no limit, and each flow pass stops placing children once its wrap count
     * reaches the limit.
     */
    private int maxLines = -1;
    /**
     * Optional view shown in place of overflowing children; it is kept as the last child, and the
     * left strategy switches its visibility on each layout.
     */
    private View moreButton;
    /**
     * In onMeasure and in the left and right strategies, true gives every child the tallest
     * child's height instead of its own.
     */
    private boolean sameHeight = false;

    /**
     * Values for setGravity and the itemsGravity attribute; any other value falls back to the left
     * strategy.
     */
    public final static int LEFT = 0;
    public final static int RIGHT = 1;
    public final static int CENTER = 2;
    public final static int FILL_TO_PARENT_WIDTH = 3;

    public LinesLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Replaces the strategy with one for the given gravity, passing the current spacing; onLayout
     * uses it from the next layout pass.
     */
    private void createStrategy(int gravity){
        switch(gravity){
            case RIGHT: strategy = new RightStrategy(spacing); break;
            case CENTER: strategy = new CenterStrategy(spacing); break;
            case FILL_TO_PARENT_WIDTH: strategy = new FillWidthStrategy(spacing); break;
            case LEFT:
            default:
                strategy = new LeftStrategy(spacing); break;
        }
    }

    /**
     * These static accessors take the layout explicitly; the strategies call them with
     * LinesLayout.this to reach its fields and measuring helpers.
     */
    static int getMaxLines(LinesLayout parent){
        return parent.maxLines;
    }

    static View getMoreButton(LinesLayout parent){
        return parent.moreButton;
    }

    static boolean isSameHeight(LinesLayout parent) {
        return parent.sameHeight;
    }

    static int getChildHeight(LinesLayout parent, int i, int availableWidth) {
        return parent.measureChildHeight(i, availableWidth);
    }
    static int getChildWidth(LinesLayout parent, int i, int availableWidth) {
        return parent.measureChildWidth(i, availableWidth);
    }

    static int measureMaxHeight(LinesLayout parent, int availableWidth) {
        return parent.measureMaxChildHeight(availableWidth);
    }

    static boolean isChildNotGone(LinesLayout parent, View childAt){
        return parent.isNotGone(childAt);
    }

    static boolean isChildVisible(LinesLayout parent, View childAt){
        return parent.isVisible(childAt);
    }


    /**
     * Base for the alignment strategies: a subclass fills items in calculateLayoutPositions and
     * placeChildren then reads it, so the two must run in that order.
     */
    abstract class LayoutStrategy
    {
        /**
         * Rebuilt on every calculation; a child with no entry gets zero bounds in placeChildren.
         */
        LinkedList<ItemPosition> items;
        /**
         * Computed bounds for one child. left and right stay mutable so that strategies can shift
         * or stretch a row after the flow pass, while top, bottom and row are fixed.
         */
        protected class ItemPosition
        {
            /**
             * False means the child gets zero bounds; the more-button fit loop can clear it after
             * the entry is made.
             */
            boolean placed;
            boolean moreButton;
            int left;
            final int top;
            int right;
            final int bottom;
            final int row;
            final int childIndex;
            /**
             * Records whether the child was VISIBLE at calculation time; the right strategy counts
             * only these entries when subtracting spacing.
             */
            final boolean visible;

            int getWidth(){
                return right - left;
            }

            /**
             * Entry for a child that is not laid out: zero bounds, not placed and not visible.
             */
            private ItemPosition(int row, int childIndex)
            {
                this.left = 0;
                this.top = 0;
                this.right = 0;
                this.bottom = 0;
                this.row = row;
                this.childIndex = childIndex;
                this.visible = false;
                this.placed = false;
            }

            /**
             * Entry for a laid-out child, always marked as placed.
             */
            private ItemPosition(int left, int top, int right, int bottom, int row, int childIndex, boolean visible)
            {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
                this.row = row;
                this.childIndex = childIndex;
                this.placed = true;
                this.visible = visible;
            }
        }

        /**
         * Looks up each child's entry by index. A placed entry gives the child its bounds, while a
         * child with no entry or an unplaced one is laid out at zero size.
         */
        void placeChildren() {
            for(int i = 0; i < getChildCount(); i++)
            {
                final int j = i;
                final ItemPosition itemPosition = CollectionHelper.on(items).find(p -> p.childIndex == j);
                if(itemPosition != null && itemPosition.placed)
                    getChildAt(i).layout(itemPosition.left, itemPosition.top, itemPosition.right, itemPosition.bottom);
                else
                    getChildAt(i).layout(0, 0, 0, 0);
            }
        }

        /**
         * The bound arguments are not used; positions come from the measured size and the padding.
         */
        synchronized void layoutItems(boolean changed, int l, int t, int r, int b)
        {
            calculateLayoutPositions();
            placeChildren();
        }

        abstract void calculateLayoutPositions();
    }

    /**
     * Keeps rows as they flow from the left padding, and is the only strategy that uses the more
     * button.
     */
    class LeftStrategy extends LayoutStrategy
    {
        private final int spacing;

        LeftStrategy(int spacing){
            this.spacing = spacing;
        }

        @Override
        void calculateLayoutPositions()
        {
            // Not final, because the more-button branch lowers it once the row limit is reached.
            int childCount = getChildCount();
            final int parentWidth = getMeasuredWidth();

            final int availableWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            // The more-button path needs a positive row limit; with maxLines -1 the button stays
            // gone and the plain branch below runs.
            boolean isMoreButton = (maxLines > 0 && moreButton != null);
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();
            int moreButtonWidth = 0;
            // Hiding the button first makes the loop treat it as gone, so it gets an unplaced
            // entry unless the overflow code adds it back.
            if (moreButton != null) {
                moreButtonWidth = moreButton.getMeasuredWidth();
                moreButton.setVisibility(GONE);
            }

            int maxChildHeight = 0;
            int rowHeight = 0;
            int rowNumber = 0;
            if(sameHeight)
                maxChildHeight = measureMaxHeight(LinesLayout.this, availableWidth);

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                int childHeight;
                if(isSameHeight(LinesLayout.this)) childHeight = maxChildHeight; else childHeight = getChildHeight(LinesLayout.this, i, availableWidth);
                if (isMoreButton) {
                    if (isChildNotGone(LinesLayout.this, child))
                    {
                        //view is on parent
                        int childWidth = getChildWidth(LinesLayout.this, i, availableWidth);
                        // Wraps when the child would cross the right padding. Example: maxLines 2
                        // allows one wrap; the second wrap makes rowNumber 2 and enters the
                        // overflow code.
                        if (x + childWidth + getPaddingRight() > parentWidth )
                        {
                            rowNumber++;
                            if (rowNumber >= maxLines) {
                                // to dotąd
                                for (int j = i; j < childCount - 1; j++) {
                                    // Adds unplaced entries from the current child up to the one
                                    // before the last child; the last index is left for the button
                                    // entry.
                                    items.add(new ItemPosition(rowNumber, j));
                                }
                                // After subtracting two, the check below returns without the
                                // button when the overflowing child is the last child.
                                childCount -= 2;
                                if (i > childCount) return;

                                // sprawdźcie czy jest miejsce!
                                for(ItemPosition pos : CollectionHelper.on(items).reverse().toList()) {
                                    // Walks the entries from the end, taking placed ones off until
                                    // the button fits after x. Example: width 300, no padding,
                                    // spacing 10, button 50 and two items of 120 on the row give x
                                    // 260; 310 does not fit, so the last item is removed and x
                                    // becomes 130, where the button fits.
                                    if (x + moreButtonWidth + getPaddingRight() <= parentWidth ) break;
                                    ItemPosition mpos = CollectionHelper.on(items).find(p -> p.childIndex == pos.childIndex);
                                    if (pos.placed) {
                                        // Stepping back by width plus spacing returns x to where
                                        // the removed item started.
                                        x -= pos.getWidth() + spacing;
                                        mpos.placed = false;
                                    }
                                }

                                // The button keeps the current row's y, since y is not advanced
                                // for the overflow row, and takes the last child index so that
                                // placeChildren lays it out.
                                ItemPosition moreItem = new ItemPosition(x, y, x + moreButtonWidth, y + moreButton.getMeasuredHeight(), rowNumber, getChildCount()-1, true);
                                moreItem.moreButton = true;
                                items.add(moreItem);
                                moreButton.setVisibility(VISIBLE);
                                return;
                            }
                            // Starts a new row below the tallest child of the previous row; the
                            // wrapping child sets the new row's height.
                            y += rowHeight + spacing;
                            x = getPaddingLeft();
                            rowHeight = childHeight;
                        }
                        else
                        {
                            rowHeight = Math.max(rowHeight, childHeight);
                        }
                        // After this entry, x moves past the child plus spacing, so x always sits
                        // where the next child would start.
                        items.add(new ItemPosition(x, y, x + childWidth, y + childHeight, rowNumber, i, isChildVisible(LinesLayout.this, child)));
                        x += spacing + childWidth;
                    }
                    else
                    {
                        //view not layout
                        items.add(new ItemPosition(rowNumber, i));
                    }
                }
                else
                {
                    //view is on the parent
                    if (isChildNotGone(LinesLayout.this, child))
                    {
                        //view is on parent
                        int childWidth = getChildWidth(LinesLayout.this, i, availableWidth);

                        if (x + childWidth + getPaddingRight() > parentWidth )
                        {
                            rowNumber++;
                            // Without a more button, children past the row limit get unplaced
                            // entries and keep their visibility, so a wider pass shows them again.
                            if (maxLines == -1 || rowNumber < maxLines) {
                                y += rowHeight + spacing;
                                x = getPaddingLeft();
                                rowHeight = childHeight;
                            } else {
                                // placeChildren gives these children zero bounds.
                                for (; i < childCount; i++) {
                                    items.add(new ItemPosition(rowNumber, i));
                                }
                                return;
                            }
                        }
                        else
                        {
                            rowHeight = Math.max(rowHeight, childHeight);
                        }
                        items.add(new ItemPosition(x, y, x + childWidth, y + childHeight, rowNumber, i, isChildVisible(LinesLayout.this, child)));
                        x += spacing + childWidth;
                    }
                    else
                    {
                        //view not layout
                        items.add(new ItemPosition(rowNumber, i));
                    }
                }
            }
        }
    }

    /**
     * Flows like the left strategy, then shifts every row right so that its items end near the
     * right padding.
     */
    class RightStrategy extends LayoutStrategy {
        private final int spacing;

        RightStrategy(int spacing){
            this.spacing = spacing;
        }

        @Override
        void calculateLayoutPositions() {
            final int childCount = getChildCount();
            // Uses the current width, not the measured width that the other strategies read.
            final int parentWidth = getWidth();

            final int availableWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();

            int rowHeight = 0;
            int rowNumber = 0;
            int childHeight = 0;
            if(sameHeight)
                childHeight = measureMaxHeight(LinesLayout.this, availableWidth);

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (isChildNotGone(LinesLayout.this, child)) {
                    //view is on parent
                    int childWidth = getChildWidth(LinesLayout.this, i, availableWidth);
                    if(!isSameHeight(LinesLayout.this)) childHeight = getChildHeight(LinesLayout.this, i, availableWidth);

                    if (x + childWidth + getPaddingRight() > parentWidth) {
                        rowNumber++;
                        if (maxLines == -1 || rowNumber < maxLines) {
                            y += rowHeight + spacing;
                            x = getPaddingLeft();
                            rowHeight = childHeight;
                        } else {
                            // Children from here on get no entry, which placeChildren treats as
                            // zero size.
                            break;
                        }
                    } else {
                        rowHeight = Math.max(rowHeight, childHeight);
                    }
                    items.add(new ItemPosition(x, y, x + childWidth, y + childHeight, rowNumber, i, isChildVisible(LinesLayout.this, child)));
                    x += spacing + childWidth;
                } else {
                    //view not layout
                    items.add(new ItemPosition(rowNumber, i));
                }
            }
            // After the break, rowNumber can name a row with no entries; its filtered list is
            // empty and nothing moves.
            for (int i = 0; i <= rowNumber; ++i) {
                final int row = i;
                final ArrayList<ItemPosition> itemsWithSameRow = CollectionUtils.on(items).filter(p -> p.row == row).toList();
                // Free space is the width less item widths, the spacing between visible entries
                // and the padding; two pixels are kept back when more than two are free. Example:
                // width 300, no padding, items 100 and 80 and spacing 10 give 110, then 108, so
                // the items end at 298.
                int leftSpace = (int) (parentWidth - CollectionUtils.on(itemsWithSameRow).sum(new ItemWidthMapper())
                        - ((CollectionHelper.on(itemsWithSameRow).count(a -> a.visible) - 1) * spacing) - getPaddingRight() - getPaddingLeft());
                if(leftSpace > 2)
                    leftSpace -= 2;

                for(ItemPosition itemWithSameRow : itemsWithSameRow) {
                    // Unplaced entries shift too, but they still get zero bounds.
                    itemWithSameRow.right += leftSpace;
                    itemWithSameRow.left += leftSpace;
                }
            }
        }
    }

    /**
     * Flows rows of equal height, then moves each row right by half of its free space so that it
     * sits centered.
     */
    class CenterStrategy extends LayoutStrategy
    {
        private final int spacing;

        CenterStrategy(int spacing){
            this.spacing = spacing;
        }

        @Override
        void calculateLayoutPositions()
        {
            final int childCount = getChildCount();
            final int parentWidth = getMeasuredWidth();

            final int availableWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();

            int rowNumber = 0;
            // Every child gets the tallest child's height whatever sameHeight says, so a row
            // advance is spacing plus that height.
            final int childHeight = measureMaxHeight(LinesLayout.this, availableWidth);
            
            for (int i = 0; i < childCount; i++)
            {
                final View child = getChildAt(i);
                if (isChildNotGone(LinesLayout.this, child))
                {
                    //view is on parent
                    int childWidth = getChildWidth(LinesLayout.this, i, availableWidth);

                    if (x + childWidth + getPaddingRight() > parentWidth )
                    {
                        rowNumber++;
                        if (maxLines == -1 || rowNumber < maxLines) {
                            y += spacing + childHeight;
                            x = getPaddingLeft();
                        }
                        else {
                            // As in the right strategy, later children get no entry and end up at
                            // zero size.
                            break;
                        }
                    }
                    items.add(new ItemPosition(x, y, x + childWidth, y + childHeight, rowNumber, i, isChildVisible(LinesLayout.this, child)));
                    x += spacing + childWidth;
                }
                else
                {
                    //view not layout
                    items.add(new ItemPosition(rowNumber, i));
                }
            }
            for(int i = 0; i <= rowNumber; ++i)
            {
                final int row = i;
                final ArrayList<ItemPosition> itemsWithSameRow = CollectionUtils.on(items).filter(p -> p.row == row).toList();
                // Half of the width left after padding, item widths and the spacing between
                // placed items. Example: width 300, no padding, items 100+80, spacing 10 gives 55.
                int leftSpace = (int)((parentWidth - getPaddingLeft() - getPaddingRight() - CollectionUtils.on(itemsWithSameRow).sum(p -> p.right - p.left)
                        - (CollectionHelper.on(itemsWithSameRow).count(p -> p.placed) - 1) * spacing) / 2.0);
                for(ItemPosition itemWithSameRow : itemsWithSameRow){
                    itemWithSameRow.right += leftSpace;
                    itemWithSameRow.left += leftSpace;
                }
            }
        }
    }

    /**
     * Flows rows of equal height, then widens the items in each row that has more than one entry
     * so that the row fills the content width.
     */
    class FillWidthStrategy extends LayoutStrategy
    {
        private final int spacing;

        public FillWidthStrategy(int spacing) {
            this.spacing = spacing;
        }

        @Override
        void calculateLayoutPositions() {
            final int childCount = getChildCount();
            final int parentWidth = getMeasuredWidth();

            final int availableWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();

            int rowNumber = 0;
            //calculate the first child height to set height of each child
            final int childHeight = measureMaxHeight(LinesLayout.this, availableWidth);

            for (int i = 0; i < childCount; i++)
            {
                final View child = getChildAt(i);
                if (isChildNotGone(LinesLayout.this, child))
                {
                    //view is on parent
                    int childWidth = getChildWidth(LinesLayout.this, i, availableWidth);

                    if (x + childWidth + getPaddingRight() > parentWidth )
                    {
                        rowNumber++;
                        if (maxLines == -1 || rowNumber < maxLines) {
                            y += spacing + childHeight;
                            x = getPaddingLeft();
                        }
                        else {
                            break;
                        }
                    }
                    items.add(new ItemPosition(x, y, x + childWidth, y + childHeight, rowNumber, i, isChildVisible(LinesLayout.this, child)));
                    x += spacing + childWidth;
                }
                else
                {
                    //view not layout
                    items.add(new ItemPosition(rowNumber, i));
                }
            }
            for(int i = 0; i <= rowNumber; ++i)
            {
                final int row = i;
                final ArrayList<ItemPosition> itemsWithSameRow = CollectionUtils.on(items).filter(p -> p.row == row).toList();
                // The size counts every entry in the row, unplaced ones included, both for the
                // spacing term and for sharing the stretch.
                if(itemsWithSameRow.size() > 1) {
                    final int emptySpaceInRow = parentWidth - getPaddingLeft() - getPaddingRight() - (int) (CollectionUtils.on(itemsWithSameRow).sum(p -> p.right - p.left) + ((itemsWithSameRow.size() - 1) * spacing));
                    // Each item widens by stretch and is pushed right by the stretch of all items
                    // before it, so the gaps stay at spacing. Example: content 300, items 100 and
                    // 80 and spacing 10 leave 110 and a stretch of 55, so the bounds become 0..155
                    // and 165..300. Flooring leaves any remainder at the right edge.
                    final int stretch = (int) Math.floor(emptySpaceInRow / (double) itemsWithSameRow.size());
                    // Nothing changes when the row is already full or too wide.
                    if (stretch > 0) {
                        int offset = 0;
                        for (ItemPosition itemWithSameRow : itemsWithSameRow) {
                            itemWithSameRow.left += offset;
                            offset += stretch;
                            itemWithSameRow.right += offset;
                        }
                    }
                }
            }
        }
    }

    private boolean isNotGone(View view) {
        return view.getVisibility() != View.GONE;
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Measures the child at most availableWidth wide with any height and returns its height; an
     * index past the last child gives 0.
     */
    private int measureChildHeight(int i, int availableWidth)
    {
        if(i >= getChildCount()) return 0;
        final View view = getChildAt(i);
        view.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    /**
     * Same measurement as for the height; each call measures the child again.
     */
    private int measureChildWidth(int i, int availableWidth)
    {
        if(i >= getChildCount()) return 0;
        final View view = getChildAt(i);
        view.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Measures every child, gone ones included, and returns the largest height, or 0 when there
     * are no children.
     */
    private int measureMaxChildHeight(int availableWidth) {
        if(getChildCount() == 0) return 0;
        int maxHeight = 0;
        for(int i = 0; i < getChildCount(); i++)
        {
            final View view = getChildAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(view.getMeasuredHeight(), maxHeight);
        }
        return  maxHeight;
    }

    /**
     * With a more button, new children go before the last child so that the button stays last.
     * While there are no children the index is -1, which appends.
     */
    @Override
    public void addView(View child)
    {
        if (moreButton != null)
            super.addView(child, getChildCount() - 1);
        else
            super.addView(child);
    }

    public LinesLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // These are defaults set before the attributes are read; the strategy is built again once
        // spacing and gravity are known.
        spacing = getResources().getDimensionPixelSize(DimenIds.space_10dp);
        strategy = new LeftStrategy(spacing);

        moreButton = null;

        if ( attrs != null)
        {

            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableIds.LinesLayout);
            spacing = styledAttrs.getDimensionPixelSize(StyleableIds.LinesLayout_spanSize, getResources().getDimensionPixelSize(DimenIds.space_10dp));
            sameHeight = styledAttrs.getBoolean(StyleableIds.LinesLayout_sameHeightInAllItem, false);
            maxLines = styledAttrs.getInt(StyleableIds.LinesLayout_maxLines, -1);

            // -1 marks that no more-button layout was given.
            int defLayout = styledAttrs.getResourceId(StyleableIds.LinesLayout_moreButtonLayout, -1);
            if (defLayout != -1)
            {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated against this layout to get its layout params, but attached by the
                // addView below.
                moreButton = inflater.inflate(defLayout, this, false);
                addView(moreButton);
            }

            // Built after spacing is read, because the strategy copies spacing when it is created.
            createStrategy(styledAttrs.getInt(StyleableIds.LinesLayout_itemsGravity, LEFT));
            styledAttrs.recycle();
        }
        else {
            createStrategy(LEFT);
        }
    }

    public void setGravity(int gravity){
        createStrategy(gravity);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        strategy.layoutItems(changed, l, t, r, b);
    }

    /**
     * The button goes in as the last child.
     */
    public void setMoreButton(View moreButton) {
        // The two-argument addView is not overridden here, so it appends the button at the end.
        this.moreButton = moreButton;
        addView(moreButton, getChildCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Runs the left-flow pass without placing anything, to find the total height of the rows
        // and the widest row.
        int rowNumber = 0;
        int maxWidth = 0;
        int childCount = this.getChildCount();
        int availableWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        // Computed even when sameHeight is off; it also caps the more button's height below.
        int maxChildHeight = measureMaxChildHeight(availableWidth);

        int y = getPaddingTop();
        int x = getPaddingLeft();

        int rowHeight = 0;
        int lastRowHeight = 0;
        int childHeight = 0;
        for(int i = 0; i < childCount; i++)
        {
            if (isNotGone(getChildAt(i)))
            {
                int childWidth = measureChildWidth(i, availableWidth);

                if(!sameHeight) childHeight = measureChildHeight(i, availableWidth);
                else childHeight = maxChildHeight;


                // Example: width 300, no padding, spacing 10, children 200x40 then 150x60. The
                // first row ends at x 210, the second child wraps, y becomes 50 and lastRowHeight
                // 60, so the height is 110.
                if (x + childWidth + getPaddingRight() > MeasureSpec.getSize(widthMeasureSpec))
                {
                    rowNumber++;
                    if (maxLines == -1 || rowNumber < maxLines) {
                        y += rowHeight + spacing;
                        // lastRowHeight follows the row being filled, so only the last row's
                        // height is added to y at the end.
                        lastRowHeight = childHeight;
                        maxWidth = Math.max(x, maxWidth);

                        x = getPaddingLeft();
                        rowHeight = childHeight;
                    } else {
                        // Children past the row limit do not count toward the size.
                        break;
                    }
                }
                else
                {
                    rowHeight = Math.max(rowHeight, childHeight);
                    lastRowHeight = rowHeight;
                }
                x += spacing + childWidth;

            }
        }
        // x includes the spacing after the last child of its row.
        maxWidth = Math.max(x, maxWidth);
        int viewWidthMode = MeasureSpec.getMode(widthMeasureSpec);

        // AT_MOST caps the content width at the given size. EXACTLY and UNSPECIFIED use the
        // given size as it is; both include the padding.
        switch (viewWidthMode)
        {
            case MeasureSpec.AT_MOST:
                maxWidth = Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec));
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
            case MeasureSpec.EXACTLY:
                maxWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }

        if (moreButton != null) {
            // Measured last and with unspecified width, so its measured width is what the left
            // strategy reserves for it; its height is capped at the tallest child.
            moreButton.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST));
        }

        setMeasuredDimension(maxWidth, y + lastRowHeight + getPaddingBottom());
    }
}
