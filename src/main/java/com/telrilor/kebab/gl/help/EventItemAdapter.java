/*
 * Binds each Result in a list to a row inflated from the spike_event_item layout. It reuses the
 * row the list view passes back, looks up the row's image and text views, scales every icon to a
 * square sized from the screen width, and then sets images, visibility and text from the Result's
 * fields. Up to two icons each stand for bonuses, knives and badies, the type picks a combo image,
 * and special results are drawn in red with no points. The points text size is measured once and
 * kept in static fields shared by all adapter instances.
 */
package com.telrilor.kebab.gl.help;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

public class EventItemAdapter
    extends ArrayAdapter
{

    public EventItemAdapter(Activity activity, List list)
    {
        super(activity, R.layout.spike_event_item, list);
        items = list;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View row;
        // A null view means there is no row to reuse, so a new one is inflated; a reused row keeps
        // its old settings, which is why every property below is reset for the new item.
        if(view == null)
        {
            row = inflater.inflate(R.layout.spike_event_item, null, true);
        } else
        {
            row = view;
        }
        // The event and view fields are overwritten on every call and describe only the row being
        // bound; list elements must be Result objects or the cast throws.
        event = (Result)items.get(i);
        pointsView = (TextView)row.findViewById(R.id.textViewPoints);
        textualView = (TextView)row.findViewById(R.id.textViewTextual);
        evilImage2 = (ImageView)row.findViewById(R.id.imageViewEvil2);
        evilImage1 = (ImageView)row.findViewById(R.id.imageViewEvil1);
        knifeImage2 = (ImageView)row.findViewById(R.id.imageViewKnive2);
        knifeImage1 = (ImageView)row.findViewById(R.id.imageViewKnive1);
        bonusImage2 = (ImageView)row.findViewById(R.id.imageViewBonus2);
        bonusImage1 = (ImageView)row.findViewById(R.id.imageViewBonus1);
        typeImage = (ImageView)row.findViewById(R.id.imageViewType);
        superTypeImage = (ImageView)row.findViewById(R.id.imageViewSuperType);
        // The icon edge is 8% of screen width, e.g. 64px on an 800px-wide screen; it is applied to
        // all eight images each time because a reused row may have its super-type icon shrunk to
        // zero.
        int j = (int)(Layout.screenWidth * 0.08F);
        superTypeImage.getLayoutParams().height = j;
        superTypeImage.getLayoutParams().width = j;
        typeImage.getLayoutParams().height = j;
        typeImage.getLayoutParams().width = j;
        bonusImage1.getLayoutParams().height = j;
        bonusImage1.getLayoutParams().width = j;
        bonusImage2.getLayoutParams().height = j;
        bonusImage2.getLayoutParams().width = j;
        knifeImage1.getLayoutParams().height = j;
        knifeImage1.getLayoutParams().width = j;
        knifeImage2.getLayoutParams().height = j;
        knifeImage2.getLayoutParams().width = j;
        evilImage1.getLayoutParams().height = j;
        evilImage1.getLayoutParams().width = j;
        evilImage2.getLayoutParams().height = j;
        evilImage2.getLayoutParams().width = j;
        if(event.isCombo)
        {
            superTypeImage.setVisibility(View.VISIBLE);
            superTypeImage.getLayoutParams().height = j;
            superTypeImage.getLayoutParams().width = j;
        } else
        {
            // Non-combo rows also shrink the super-type icon to 0x0, so it neither shows nor holds
            // space, which INVISIBLE alone would not do.
            superTypeImage.setVisibility(View.INVISIBLE);
            superTypeImage.getLayoutParams().height = 0;
            superTypeImage.getLayoutParams().width = 0;
        }
        // Types 1 to 7 each pick a combo drawable; any other value sets no image, so the view
        // keeps what it showed before.
        if(event.type == 1)
            typeImage.setImageResource(R.drawable.object_one_combo);
        else
        if(event.type == 2)
            typeImage.setImageResource(R.drawable.object_two_combo);
        else
        if(event.type == 3)
            typeImage.setImageResource(R.drawable.object_three_combo);
        else
        if(event.type == 4)
            typeImage.setImageResource(R.drawable.object_four_combo);
        else
        if(event.type == 5)
            typeImage.setImageResource(R.drawable.object_five_combo);
        else
        if(event.type == 6)
            typeImage.setImageResource(R.drawable.object_six_combo);
        else
        if(event.type == 7)
            typeImage.setImageResource(R.drawable.fruit_kebab_combo);
        // A count of 0, 1 or 2 shows that many bonus icons and uses GONE for the rest; the knife
        // and baddie blocks below follow the same rule, and a count outside 0 to 2 leaves both
        // icons as they were.
        if(event.bonuses == 0)
        {
            bonusImage1.setVisibility(View.GONE);
            bonusImage2.setVisibility(View.GONE);
        } else
        if(event.bonuses == 1)
        {
            bonusImage1.setVisibility(View.VISIBLE);
            bonusImage2.setVisibility(View.GONE);
        } else
        if(event.bonuses == 2)
        {
            bonusImage1.setVisibility(View.VISIBLE);
            bonusImage2.setVisibility(View.VISIBLE);
        }
        if(event.knives == 0)
        {
            knifeImage1.setVisibility(View.GONE);
            knifeImage2.setVisibility(View.GONE);
        } else
        if(event.knives == 1)
        {
            knifeImage1.setVisibility(View.VISIBLE);
            knifeImage2.setVisibility(View.GONE);
        } else
        if(event.knives == 2)
        {
            knifeImage1.setVisibility(View.VISIBLE);
            knifeImage2.setVisibility(View.VISIBLE);
        }
        if(event.badies == 0)
        {
            evilImage1.setVisibility(View.GONE);
            evilImage2.setVisibility(View.GONE);
        } else
        if(event.badies == 1)
        {
            evilImage1.setVisibility(View.VISIBLE);
            evilImage2.setVisibility(View.GONE);
        } else
        if(event.badies == 2)
        {
            evilImage1.setVisibility(View.VISIBLE);
            evilImage2.setVisibility(View.VISIBLE);
        }
        pointsView.setTypeface(FruitKebabActivity.state.activity.typeface);
        textualView.setTypeface(FruitKebabActivity.state.activity.typeface);
        // Special results use red for both texts and show NO POINTS; others use a second fixed
        // colour and show the points after a leading space, e.g. 150 becomes " 150".
        if(event.special)
        {
            pointsView.setTextColor(Color.RED);
            textualView.setTextColor(Color.RED);
        } else
        {
            pointsView.setTextColor(Color.rgb(153, 0, 102));
            textualView.setTextColor(Color.rgb(153, 0, 102));
        }
        if(event.special)
            pointsView.setText("NO POINTS");
        else
            pointsView.setText((new StringBuilder(" ")).append(event.points).toString());
        textualView.setText((new StringBuilder(" ")).append(event.toString()).toString());
        // The first bind measures the size at which a nine-digit string fills 30% of the screen
        // width, which also leaves pointsView at that size; later binds, in any adapter instance,
        // apply the stored size instead.
        if(!textSizeMeasured)
        {
            textSizeMeasured = true;
            textSize = measureTextSize(pointsView, "111222333", (int)(Layout.screenWidth * 0.3F));
        } else
        {
            pointsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        return row;
    }

    /**
     * Grows the size one pixel at a time from 1 and returns the first whole size at which the
     * text's measured width reaches width, leaving textview at that size. E.g. if the string
     * measures 236px at size 43 and 241px at 44 against a 240px target, it returns 44; a width of
     * 0 or less returns 1 at once.
     */
    private float measureTextSize(TextView textview, String text, int width)
    {
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.0F);
        float size;
        float nextSize;
        for(size = 1.0F; textview.getPaint().measureText(text) < width; size = nextSize)
        {
            nextSize = size + 1.0F;
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, nextSize);
        }

        return size;
    }

    /**
     * Static, so shared by every instance: textSize holds the measured points size and
     * textSizeMeasured marks it as set.
     */
    private static float textSize;
    private static boolean textSizeMeasured = false;
    private LayoutInflater inflater;
    private Activity activity;
    private List items;
    private TextView pointsView;
    private TextView textualView;
    private ImageView bonusImage1;
    private ImageView bonusImage2;
    private ImageView evilImage2;
    private ImageView evilImage1;
    private ImageView knifeImage2;
    private ImageView knifeImage1;
    private ImageView typeImage;
    private ImageView superTypeImage;
    private Result event;

}
