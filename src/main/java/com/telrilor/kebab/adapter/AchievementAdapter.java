/*
 * Builds each row of an achievements list: it inflates a row layout or reuses an old one, sizes
 * the icons and title from Layout.screenWidth, and fills them from the Achievement at that
 * position. Completed achievements get the full drawables and an opaque title. The rest get the
 * matching "_menu" drawables and a faded title. The title text size is found once by fitTextSize
 * and kept in static fields, so every adapter instance and every later row reuses it. The per-row
 * view fields are overwritten on each getView call and only hold the views of the row being
 * filled.
 */
package com.telrilor.kebab.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

public class AchievementAdapter extends ArrayAdapter implements Filterable {

    /**
     * The same list is passed to the superclass. getView reads elements from it by position and
     * casts them to Achievement, so every element must be an Achievement or the cast fails.
     */
    private List items;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * These view fields are overwritten on every getView call. They point into whichever row was
     * filled last and carry no state from one row to the next.
     */
    private TextView titleView;
    private ImageView superTypeIcon;
    private ImageView typeIcon;
    private ImageView bonusIcon1;
    private ImageView bonusIcon2;
    private ImageView knifeIcon1;
    private ImageView knifeIcon2;
    private ImageView evilIcon1;
    private ImageView evilIcon2;
    private ImageView newIcon;
    /**
     * Shared by all instances: the size is set by the first getView and then applied to every
     * later row for the rest of the process, even if Layout.screenWidth changes later.
     */
    private static boolean textSizeComputed = false;
    private static float textSize;

    public AchievementAdapter(Activity activity, List items) {
        super(activity, R.layout.achievement, items);
        this.items = items;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list can hand back an old row for reuse. Every property set below must therefore be
        // set on every path, or the old row's value shows through.
        View rowView = convertView;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.achievement, null, true);
        }

        superTypeIcon = (ImageView)rowView.findViewById(R.id.imageViewSuperType);
        typeIcon = (ImageView)rowView.findViewById(R.id.imageViewType);
        bonusIcon1 = (ImageView)rowView.findViewById(R.id.imageViewBonus1);
        bonusIcon2 = (ImageView)rowView.findViewById(R.id.imageViewBonus2);
        knifeIcon1 = (ImageView)rowView.findViewById(R.id.imageViewKnive1);
        knifeIcon2 = (ImageView)rowView.findViewById(R.id.imageViewKnive2);
        evilIcon1 = (ImageView)rowView.findViewById(R.id.imageViewEvil1);
        evilIcon2 = (ImageView)rowView.findViewById(R.id.imageViewEvil2);
        newIcon = (ImageView)rowView.findViewById(R.id.imageViewNew);

        // Each icon edge is 8% of the screen width, truncated. For example, a width of 720 gives
        // 57.6, so 57 px, and the new badge below is twice that, 114 px.
        final int logoSize = (int)(Layout.screenWidth * 0.08f);
        newIcon.getLayoutParams().height = logoSize * 2;
        newIcon.getLayoutParams().width = logoSize * 2;
        superTypeIcon.getLayoutParams().height = logoSize;
        superTypeIcon.getLayoutParams().width = logoSize;
        typeIcon.getLayoutParams().height = logoSize;
        typeIcon.getLayoutParams().width = logoSize;
        bonusIcon1.getLayoutParams().height = logoSize;
        bonusIcon1.getLayoutParams().width = logoSize;
        bonusIcon2.getLayoutParams().height = logoSize;
        bonusIcon2.getLayoutParams().width = logoSize;
        knifeIcon1.getLayoutParams().height = logoSize;
        knifeIcon1.getLayoutParams().width = logoSize;
        knifeIcon2.getLayoutParams().height = logoSize;
        knifeIcon2.getLayoutParams().width = logoSize;
        evilIcon1.getLayoutParams().height = logoSize;
        evilIcon1.getLayoutParams().width = logoSize;
        evilIcon2.getLayoutParams().height = logoSize;
        evilIcon2.getLayoutParams().width = logoSize;

        titleView = (TextView)rowView.findViewById(R.id.textViewAText);
        // The typeface comes from the activity held in FruitKebabActivity.state, which must
        // already be set when the list draws its rows.
        titleView.setTypeface(FruitKebabActivity.state.activity.typeface);
        // The title box is 60% of the screen width, but the text size is fitted to 50%, so the
        // fitted sample text is narrower than its box.
        titleView.getLayoutParams().width = (int)(0.6f * Layout.screenWidth);
        // On the first row, fitTextSize leaves the view at the size it returns. Only later rows
        // need the explicit setTextSize in the else branch.
        if (!textSizeComputed) {
            textSize = fitTextSize(titleView, "FRUIT KEBAB SILLI", (int)(0.5f * Layout.screenWidth));
            textSizeComputed = true;
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        final Achievement achievement = (Achievement)items.get(position);
        // Completed titles use opaque brown. The others use the same colour at alpha 100 of 255,
        // about 39% opacity.
        if (achievement.completed) {
            titleView.setTextColor(Color.rgb(108, 51, 21));
        } else {
            titleView.setTextColor(Color.argb(100, 108, 51, 21));
        }
        titleView.setText(achievement.toString());

        // INVISIBLE rather than GONE keeps the badge's space, so the row keeps the same layout
        // whether or not the badge shows.
        if (achievement.isNew) {
            newIcon.setVisibility(ImageView.VISIBLE);
        } else {
            newIcon.setVisibility(ImageView.INVISIBLE);
        }

        // The two branches differ only in drawables: completed rows use the full images, and the
        // others use the matching "_menu" images.
        if (achievement.completed) {
            // Non-combo rows hide the star and shrink it to 0x0 so it takes no space. Combo rows
            // must restore logoSize, because a reused row may still carry the zero size.
            if (achievement.isCombo) {
                superTypeIcon.setImageResource(R.drawable.star);
                superTypeIcon.setVisibility(ImageView.VISIBLE);
                superTypeIcon.getLayoutParams().height = logoSize;
                superTypeIcon.getLayoutParams().width = logoSize;
            } else {
                superTypeIcon.setVisibility(ImageView.INVISIBLE);
                superTypeIcon.getLayoutParams().height = 0;
                superTypeIcon.getLayoutParams().width = 0;
            }
            // type values 1 to 7 select an icon. Any other value leaves whatever image the
            // recycled row already had.
            if (achievement.type == 1) {
                typeIcon.setImageResource(R.drawable.object_one_combo);
            } else if (achievement.type == 2) {
                typeIcon.setImageResource(R.drawable.object_two_combo);
            } else if (achievement.type == 3) {
                typeIcon.setImageResource(R.drawable.object_three_combo);
            } else if (achievement.type == 4) {
                typeIcon.setImageResource(R.drawable.object_four_combo);
            } else if (achievement.type == 5) {
                typeIcon.setImageResource(R.drawable.object_five_combo);
            } else if (achievement.type == 6) {
                typeIcon.setImageResource(R.drawable.object_six_combo);
            } else if (achievement.type == 7) {
                typeIcon.setImageResource(R.drawable.fruit_kebab_combo);
            }
            // Counts 0 to 2 set how many icons of each pair show, and GONE removes an unused
            // icon's space. Any other count leaves the visibility the reused row already had.
            if (achievement.bonuses == 0) {
                bonusIcon1.setVisibility(ImageView.GONE);
                bonusIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.bonuses == 1) {
                bonusIcon1.setVisibility(ImageView.VISIBLE);
                bonusIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.bonuses == 2) {
                bonusIcon1.setVisibility(ImageView.VISIBLE);
                bonusIcon2.setVisibility(ImageView.VISIBLE);
            }
            if (achievement.knives == 0) {
                knifeIcon1.setVisibility(ImageView.GONE);
                knifeIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.knives == 1) {
                knifeIcon1.setVisibility(ImageView.VISIBLE);
                knifeIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.knives == 2) {
                knifeIcon1.setVisibility(ImageView.VISIBLE);
                knifeIcon2.setVisibility(ImageView.VISIBLE);
            }
            if (achievement.badies == 0) {
                evilIcon1.setVisibility(ImageView.GONE);
                evilIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.badies == 1) {
                evilIcon1.setVisibility(ImageView.VISIBLE);
                evilIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.badies == 2) {
                evilIcon1.setVisibility(ImageView.VISIBLE);
                evilIcon2.setVisibility(ImageView.VISIBLE);
            }
            // Both icons of each pair get their image even when hidden, so a reused row never
            // keeps a drawable from the other branch.
            bonusIcon1.setImageResource(R.drawable.bonus);
            bonusIcon2.setImageResource(R.drawable.bonus);
            knifeIcon1.setImageResource(R.drawable.up_down);
            knifeIcon2.setImageResource(R.drawable.up_down);
            evilIcon1.setImageResource(R.drawable.evil);
            evilIcon2.setImageResource(R.drawable.evil);
        } else {
            if (achievement.isCombo) {
                superTypeIcon.setImageResource(R.drawable.star_menu);
                superTypeIcon.setVisibility(ImageView.VISIBLE);
                superTypeIcon.getLayoutParams().height = logoSize;
                superTypeIcon.getLayoutParams().width = logoSize;
            } else {
                superTypeIcon.setVisibility(ImageView.INVISIBLE);
                superTypeIcon.getLayoutParams().height = 0;
                superTypeIcon.getLayoutParams().width = 0;
            }
            if (achievement.type == 1) {
                typeIcon.setImageResource(R.drawable.object_one_combo_menu);
            } else if (achievement.type == 2) {
                typeIcon.setImageResource(R.drawable.object_two_combo_menu);
            } else if (achievement.type == 3) {
                typeIcon.setImageResource(R.drawable.object_three_combo_menu);
            } else if (achievement.type == 4) {
                typeIcon.setImageResource(R.drawable.object_four_combo_menu);
            } else if (achievement.type == 5) {
                typeIcon.setImageResource(R.drawable.object_five_combo_menu);
            } else if (achievement.type == 6) {
                typeIcon.setImageResource(R.drawable.object_six_combo_menu);
            } else if (achievement.type == 7) {
                typeIcon.setImageResource(R.drawable.fruit_kebab_combo_menu);
            }
            if (achievement.bonuses == 0) {
                bonusIcon1.setVisibility(ImageView.GONE);
                bonusIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.bonuses == 1) {
                bonusIcon1.setVisibility(ImageView.VISIBLE);
                bonusIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.bonuses == 2) {
                bonusIcon1.setVisibility(ImageView.VISIBLE);
                bonusIcon2.setVisibility(ImageView.VISIBLE);
            }
            if (achievement.knives == 0) {
                knifeIcon1.setVisibility(ImageView.GONE);
                knifeIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.knives == 1) {
                knifeIcon1.setVisibility(ImageView.VISIBLE);
                knifeIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.knives == 2) {
                knifeIcon1.setVisibility(ImageView.VISIBLE);
                knifeIcon2.setVisibility(ImageView.VISIBLE);
            }
            if (achievement.badies == 0) {
                evilIcon1.setVisibility(ImageView.GONE);
                evilIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.badies == 1) {
                evilIcon1.setVisibility(ImageView.VISIBLE);
                evilIcon2.setVisibility(ImageView.GONE);
            } else if (achievement.badies == 2) {
                evilIcon1.setVisibility(ImageView.VISIBLE);
                evilIcon2.setVisibility(ImageView.VISIBLE);
            }
            bonusIcon1.setImageResource(R.drawable.bonus_menu);
            bonusIcon2.setImageResource(R.drawable.bonus_menu);
            knifeIcon1.setImageResource(R.drawable.up_down_menu);
            knifeIcon2.setImageResource(R.drawable.up_down_menu);
            evilIcon1.setImageResource(R.drawable.evil_menu);
            evilIcon2.setImageResource(R.drawable.evil_menu);
        }

        return rowView;
    }

    // Grows the pixel text size until the text is at least the given width.
    private float fitTextSize(TextView textView, String text, int width) {
        // Starts at 1 px and adds 1 px per step, measuring with the view's own Paint, and returns
        // the first size whose width reaches the target. For example, if 40 px measures 359 wide
        // and 41 px measures 368, a target of 360 gives 41.
        float textSize = 1.0f;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        float textWidth = textView.getPaint().measureText(text);
        while (textWidth < width) {
            textSize += 1.0f;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textWidth = textView.getPaint().measureText(text);
        }
        return textSize;
    }

}
