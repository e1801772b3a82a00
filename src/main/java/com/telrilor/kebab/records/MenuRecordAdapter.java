/*
 * Binds MenuRecord entries to list rows, showing rank, alias, points, description and icons for
 * combo, type, bonuses and knives. getView reuses or inflates a row, sizes icons from
 * Layout.screenWidth, and fits text sizes once per process: the first row measures with
 * fitTextSize, stores each size in a static field and sets its ready flag, and every later row, in
 * this or any other instance, applies the stored size. Layout.screenWidth must be set before the
 * first row is drawn.
 */
package com.telrilor.kebab.records;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

public class MenuRecordAdapter extends ArrayAdapter
{
	private Activity activity;
	private LayoutInflater inflater;
	private List records;
	
	/**
	 * These view references are overwritten on every getView call and only point into the row
	 * bound most recently.
	 */
	private TextView positionView;
	private TextView aliasView;
	private TextView pointsView;
	private TextView descriptionView;
	private ImageView stubImage;
	private ImageView superImage;
	private ImageView typeImage;
	private ImageView bonus1Image;
	private ImageView bonus2Image;
	private ImageView knife1Image;
	private ImageView knife2Image;
	
	
	/**
	 * Static and never reset in this class, so sizes measured for the first row persist even if
	 * the screen width changes later.
	 */
	private static boolean pointsSizeReady = false;
	private static boolean positionSizeReady = false;
	private static boolean descSizeReady = false;
	
	private static float pointsTextSize;
	private static float positionTextSize;
	private static float descTextSize;
	
	
	public MenuRecordAdapter (Activity activity, List records)
	{
		super (activity, R.layout.menu_record_item, records);
		
		this.records = records;
		this.activity = activity;
		
		inflater = activity.getLayoutInflater();
	}
	
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Inflated without a parent, so the true attach flag has no effect.
			convertView = inflater.inflate (R.layout.menu_record_item, null, true);
		}
		
		// Finding all the views.
		positionView = (TextView) convertView.findViewById (R.id.textViewPosition);
		aliasView = (TextView) convertView.findViewById (R.id.textViewAlias);
		pointsView = (TextView) convertView.findViewById (R.id.textViewPoints);
		descriptionView = (TextView) convertView.findViewById (R.id.textViewTextual);
		
		stubImage = (ImageView) convertView.findViewById (R.id.imageViewStub);
		
		superImage = (ImageView) convertView.findViewById (R.id.imageViewSuperType);
		typeImage = (ImageView) convertView.findViewById (R.id.imageViewType);
		bonus1Image = (ImageView) convertView.findViewById (R.id.imageViewBonus1);
		bonus2Image = (ImageView) convertView.findViewById (R.id.imageViewBonus2);
		knife1Image = (ImageView) convertView.findViewById (R.id.imageViewKnive1);
		knife2Image = (ImageView) convertView.findViewById (R.id.imageViewKnive2);
		
		
		// Resizing the image views.
		int iconSize = (int) (Layout.screenWidth * 0.08f);
		int stubSize = (int) (Layout.screenWidth * 0.02f);
		
		// With a screen width of 1080, icons come out 86 pixels square (86.4 truncated) and the
		// stub 21 (21.6 truncated).
		stubImage.getLayoutParams().height = stubSize;
		stubImage.getLayoutParams().width = stubSize;
		
		superImage.getLayoutParams().height = iconSize;
		superImage.getLayoutParams().width = iconSize;
		
		typeImage.getLayoutParams().height = iconSize;
		typeImage.getLayoutParams().width = iconSize;
		
		bonus1Image.getLayoutParams().height = iconSize;
		bonus1Image.getLayoutParams().width = iconSize;
		bonus2Image.getLayoutParams().height = iconSize;
		bonus2Image.getLayoutParams().width = iconSize;
		
		knife1Image.getLayoutParams().height = iconSize;
		knife1Image.getLayoutParams().width = iconSize;
		knife2Image.getLayoutParams().height = iconSize;
		knife2Image.getLayoutParams().width = iconSize;
		
		
		// Setting appropriate fonts for some of the views.
		positionView.setTypeface (FruitKebabActivity.state.activity.typeface);
		pointsView.setTypeface (FruitKebabActivity.state.activity.typeface);
		// The typefaces are set before any fitting below, so measureText uses the final font.
		descriptionView.setTypeface (FruitKebabActivity.state.activity.typeface);
		
		// Resizing the position view.
		positionView.getLayoutParams().height = (int) (Layout.screenWidth * 0.15f);
		positionView.getLayoutParams().width = (int) (Layout.screenWidth * 0.15f);
		
		// The first row fits "1000." into the 15% square, 162 pixels at width 1080, so four-digit
		// ranks fit; fitTextSize leaves that size on the view, so only later rows need the cached
		// value.
		if (positionSizeReady == false)
		{
			positionTextSize = fitTextSize (positionView, "1000.", positionView.getLayoutParams().width);
			positionSizeReady = true;
		}
		else
		{
			positionView.setTextSize (TypedValue.COMPLEX_UNIT_PX, positionTextSize);
		}
		
		// Accessing current MenuRecord entry and filling the views with data.
		MenuRecord entry = (MenuRecord) records.get(position);
		
		// Ranks are 1-based: position 0 shows "1.".
		positionView.setText ((position + 1) + ".");
		aliasView.setText (" " + entry.alias);
		pointsView.setText (" " + entry.points);
		descriptionView.setText (" " + entry.description);
		
		// Fitting the text.
		if (pointsSizeReady == false)
		{
			// Points are fitted to a nine-digit sample across 30% of the width.
			pointsTextSize = fitTextSize (pointsView, "111222333", (int) (Layout.screenWidth * 0.30f));
			pointsSizeReady = true;
		}
		else
		{
			pointsView.setTextSize (TypedValue.COMPLEX_UNIT_PX, pointsTextSize);
		}
		
		// The alias shares the points size, so this must come after the block above has set
		// pointsTextSize.
		aliasView.setTextSize (TypedValue.COMPLEX_UNIT_PX, pointsTextSize);
		
		// Fitting the text.
		if (descSizeReady == false)
		{
			// Fitted to a long description built from words buildDescription can produce, across
			// 60% of the width.
			descTextSize = fitTextSize(descriptionView, "SUPER CARAMBOLA DOUBLE SMOOTHIE BUFFET", (int) (Layout.screenWidth * 0.60f));
			descSizeReady = true;
		}
		else
		{
			descriptionView.setTextSize (TypedValue.COMPLEX_UNIT_PX, descTextSize);
		}
		
		
		// Deciding what images should be displayed.
		if (entry.isCombo) 
		{
			superImage.setVisibility (ImageView.VISIBLE);
		}
		else 
		{
			superImage.setVisibility (ImageView.GONE);
		}
		
		// A type outside 1 to 7 leaves the image the row already had, which on a reused row is the
		// last record's.
		if 		(entry.type == 1) { typeImage.setImageResource (R.drawable.object_one_combo); }
		else if (entry.type == 2) { typeImage.setImageResource (R.drawable.object_two_combo); }
		else if (entry.type == 3) { typeImage.setImageResource (R.drawable.object_three_combo); }
		else if (entry.type == 4) { typeImage.setImageResource (R.drawable.object_four_combo); }
		else if (entry.type == 5) { typeImage.setImageResource (R.drawable.object_five_combo); }
		else if (entry.type == 6) { typeImage.setImageResource (R.drawable.object_six_combo); }
		else if (entry.type == 7) { typeImage.setImageResource (R.drawable.fruit_kebab_combo); }
		
		// Counts other than 0, 1 or 2 leave both icons as they were on the reused row; the same
		// holds for knives below.
		if (entry.bonuses == 0)
		{
			bonus1Image.setVisibility (ImageView.GONE);
			bonus2Image.setVisibility (ImageView.GONE);
		}
		else if (entry.bonuses == 1)
		{
			bonus1Image.setVisibility (ImageView.VISIBLE);
			bonus2Image.setVisibility (ImageView.GONE);
		}
		else if (entry.bonuses == 2)
		{
			bonus1Image.setVisibility (ImageView.VISIBLE);
			bonus2Image.setVisibility (ImageView.VISIBLE);
		}
		
		if (entry.knives == 0)
		{
			knife1Image.setVisibility (ImageView.GONE);
			knife2Image.setVisibility (ImageView.GONE);
		}
		else if (entry.knives == 1)
		{
			knife1Image.setVisibility (ImageView.VISIBLE);
			knife2Image.setVisibility (ImageView.GONE);
		}
		else if (entry.knives == 2)
		{
			knife1Image.setVisibility (ImageView.VISIBLE);
			knife2Image.setVisibility (ImageView.VISIBLE);
		}
		
		return convertView;
	}
	
	
	/**
	 * Grows the pixel text size from 1 in steps of 1 until the measured width of text reaches
	 * width, and returns that size, which stays set on the view. The result is the first size at
	 * or past the limit: if 40 px measures 298 and 41 px measures 305 against 300, it returns 41.
	 * A width at or below the 1 px measurement returns 1.
	 */
	private float fitTextSize (TextView textView, String text, int width)
    {
    	float upperlimit = width;
    	
    	textView.setTextSize (TypedValue.COMPLEX_UNIT_PX, 1);
    	float size = 1.0f;
    	float textSize = textView.getPaint().measureText(text);
		
    	while (textSize < upperlimit)
    	{
    		size = size + 1.0f;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			textSize = textView.getPaint().measureText(text);
    	}
    	
    	return size;
    }
}
