/*
 * A RecyclerView grid layout manager that turns off predictive item animations. It treats a
 * NullPointerException from the partial-visibility check as the child not being visible.
 */
package com.eldevex.common_ui.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager
{
	public NpaGridLayoutManager(Context context, int spanCount)
	{
		super(context, spanCount);
	}

	@Override
	public boolean supportsPredictiveItemAnimations()
	{
		// Returning false makes RecyclerView skip the pre-layout pass that animates items
		// appearing or disappearing.
		return false;
	}

	@Override
	public boolean isViewPartiallyVisible(View child , boolean completelyVisible , boolean acceptEndPointInclusion)
	{
		try
		{
			return super.isViewPartiallyVisible(child , completelyVisible , acceptEndPointInclusion);
		}
		catch(NullPointerException ex)
		{
			return false;
		}
	}
}
