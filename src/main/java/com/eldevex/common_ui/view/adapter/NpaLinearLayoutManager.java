/*
 * A RecyclerView linear layout manager with predictive item animations turned off. It swallows
 * index errors during child layout, so a layout pass that hits one ends without throwing.
 */
package com.eldevex.common_ui.view.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NpaLinearLayoutManager extends LinearLayoutManager
{
	public NpaLinearLayoutManager(Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes)
	{
		super(context , attrs , defStyleAttr , defStyleRes);
	}

	@Override
	public boolean supportsPredictiveItemAnimations()
	{
		// With this false, RecyclerView skips the pre-layout pass that lays out items from the
		// previous adapter state.
		return false;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
	{
		try
		{
			// If this throws IndexOutOfBoundsException part way, the pass stops, and any children
			// placed so far stay as they are until the next layout.
			super.onLayoutChildren(recycler , state);
		}
		catch(IndexOutOfBoundsException ex)
		{
			// layout inconsistencies are ignored
		}

	}
}
