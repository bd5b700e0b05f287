package com.eldevex.common_ui.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager
{
	protected NpaGridLayoutManager()
	{
		super(null, 0);
	}

	@Override
	public boolean P1()
	{
		return false;
	}

	/**
	 * A NullPointerException from the superclass check is reported as false instead of
	 * propagating.
	 */
	@Override
	public boolean B0(View child , boolean completelyVisible , boolean acceptEndPointInclusion)
	{
		try
		{
			return super.B0(child , completelyVisible , acceptEndPointInclusion);
		}
		catch(NullPointerException ex)
		{
			return false;
		}
	}
}
