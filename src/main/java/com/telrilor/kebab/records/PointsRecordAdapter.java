package com.telrilor.kebab.records;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

/**
 * Shows PointsRecord rows; the static size fields are shared across instances and computed once
 * from the first row drawn.
 */
public class PointsRecordAdapter extends ArrayAdapter
{
	private Activity activity;
	private LayoutInflater inflater;
	private List records;
	
	private PointsRecord currentRecord;
	private TextView positionView;
	private TextView aliasView;
	private TextView timeView;	
	private TextView pointsView;
	
	private static boolean positionSizeReady = false;
	private static boolean timeSizeReady = false;
	private static boolean pointsSizeReady = false;
	
	private static float timeTextSize;
	private static float pointsTextSize;
	private static float positionTextSize;
	
	
	public PointsRecordAdapter (Activity activity, List records)
	{
		super (activity, R.layout.points_record_item, records);
		
		this.records = records;
		this.activity = activity;
		
		inflater = activity.getLayoutInflater();
	}
	
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate (R.layout.points_record_item, null, true);
		}
		
		// Acessing current point record in the records list.
		currentRecord = (PointsRecord) records.get (position);
		
		// Finding all the views.
		positionView = (TextView) convertView.findViewById (R.id.textViewPosition);
		aliasView = (TextView) convertView.findViewById (R.id.textViewAlias);
		pointsView = (TextView) convertView.findViewById (R.id.textPoints);
		timeView = (TextView) convertView.findViewById (R.id.textViewTime);
		
		// Setting appropriate fonts for some of them.
		positionView.setTypeface (FruitKebabActivity.state.activity.typeface);
		pointsView.setTypeface (FruitKebabActivity.state.activity.typeface);
		timeView.setTypeface (FruitKebabActivity.state.activity.typeface);
		
		// Resizing the position view.
		positionView.getLayoutParams().height = (int) (Layout.screenWidth * 0.15f);
		positionView.getLayoutParams().width = (int) (Layout.screenWidth * 0.15f);
		
		if (positionSizeReady == false)
		{
			positionTextSize = fitTextSize (positionView, "1000.", positionView.getLayoutParams().width);
			positionSizeReady = true;
		}
		else
		{
			positionView.setTextSize (TypedValue.COMPLEX_UNIT_PX, positionTextSize);
		}
		
		// Filling views with data.
		positionView.setText ((position + 1) + ".");
		aliasView.setText (" " + currentRecord.alias);
		pointsView.setText (" " + currentRecord.points);
		timeView.setText (currentRecord.date);
		
		// Fitting text into the aliasView and pointsView.
		if (pointsSizeReady == false)
		{
			// The points and alias size is stored in pointsTextSize.
			pointsTextSize = fitTextSize (pointsView, "111222333", (int) (Layout.screenWidth * 0.30f));
			pointsSizeReady = true;
		}
		else
		{
			pointsView.setTextSize (TypedValue.COMPLEX_UNIT_PX, pointsTextSize);
		}
		
		// Must follow the block above so pointsTextSize is set.
		aliasView.setTextSize (TypedValue.COMPLEX_UNIT_PX, pointsTextSize);
		
		// Fitting text into timeView.
		if (timeSizeReady == false)
		{
			// The time size is measured from the first record's own date and stored in
			// timeTextSize; later, longer dates may not fit.
			timeTextSize = fitTextSize (timeView, currentRecord.date, (int) (Layout.screenWidth * 0.30f));
			timeSizeReady = true;
		}
		else
		{
			timeView.setTextSize (TypedValue.COMPLEX_UNIT_PX, timeTextSize);
		}
		
		return convertView;
	}
	
	
	private float fitTextSize (TextView textView, String text, int width)
    {
    	float upperlimit = width;
    	
    	textView.setTextSize (TypedValue.COMPLEX_UNIT_PX, 1);
    	float size = 1.0f;
    	float textSize = textView.getPaint().measureText (text);
		
		while (textSize < upperlimit)
    	{
    		size = size + 1.0f;
			textView.setTextSize (TypedValue.COMPLEX_UNIT_PX, size);
			textSize = textView.getPaint().measureText (text);
    	}
    	
    	return size;
    }
}
