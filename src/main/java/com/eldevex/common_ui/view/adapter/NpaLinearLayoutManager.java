package com.eldevex.common_ui.view.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose layout pass tolerates index errors.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager
{
	public NpaLinearLayoutManager(Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes)
	{
		super(context , attrs , defStyleAttr , defStyleRes);
	}

	@Override
	public boolean P1()
	{
		return false;
	}

	@Override
	public void a1(RecyclerView.v_2 recycler, RecyclerView.a0_2 state)
	{
		// An IndexOutOfBoundsException aborts this pass without crashing, possibly leaving it
		// incomplete.
		try
		{
			super.a1(recycler , state);
		}
		catch(IndexOutOfBoundsException ex)
		{
			// layout inconsistencies are ignored
		}

	}
}
