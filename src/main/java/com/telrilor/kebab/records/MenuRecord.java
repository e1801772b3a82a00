/*
 * Turns a JSON object into a record that extends Result with alias, time, owner flag, a locale
 * date string and a word description. fromJson reads the fields, then derives the description and
 * date from them.
 */
package com.telrilor.kebab.records;

import com.telrilor.kebab.board.Result;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class MenuRecord extends Result 
{	
	public String alias;
	public long time;
	public boolean owned;
	public String date;
	public String description;
	
	
	public static MenuRecord fromJson (JSONObject jObj)
	{
		MenuRecord menu = null;
		
		// Any missing or mistyped key throws inside the try and the whole record becomes null;
		// "owned" is read last, yet it is still required.
		try
		{
			menu = new MenuRecord(); 
			menu.type = jObj.getInt("type");
			menu.points = jObj.getInt("points");
			// JSON keys differ from field names here: "bonus" fills bonuses and "nasty" fills
			// badies.
			menu.bonuses = jObj.getInt("bonus");
			menu.knives = jObj.getInt("knives");
			menu.badies = jObj.getInt("nasty");
			menu.isCombo = jObj.getBoolean("isCombo");
			menu.alias = jObj.getString("alias");
			menu.time = jObj.getLong("time");
			
			menu.description = buildDescription (menu);
			// time is taken as milliseconds since the epoch and formatted in the device locale.
			Date date = new Date (menu.time);
			menu.date = date.toLocaleString();
			
			menu.owned = jObj.getBoolean("owned");
		}
		catch (Exception e)
		{
			menu = null;
		}
		
		return menu;
	}
	
	
	/**
	 * Adds a trailing space after each word. Example: combo, badies 1, type 3, bonuses 2, knives 1
	 * gives "SUPER SPOILED BANANA DOUBLE SMOOTHIE SALAD ". SNACK appears only when both counts are
	 * zero.
	 */
	private static String buildDescription (MenuRecord rec)
	{
		String descr = "";
		
		ArrayList<String> list = new ArrayList<String>();
		
		if (rec.isCombo == true)  { list.add("SUPER"); }
		if (rec.badies == 1) 	  { list.add("SPOILED"); }
		else if (rec.badies == 2) { list.add("ROTTEN"); }
		
		// Type 7 adds two words matching typeName(7); a type outside 1 to 7 adds an empty word,
		// i.e. an extra space.
		if (rec.type != 7)		  {	list.add(typeName(rec.type)); }
		else					  { list.add("FRUIT"); list.add("KEBAB"); }
		
		if (rec.bonuses == 0 && rec.knives == 0)
		{
			list.add("SNACK");
		}
		else
		{
			if 	  (rec.bonuses == 1)  { list.add("SMOOTHIE"); }
			else if (rec.bonuses == 2)  { list.add("DOUBLE"); list.add("SMOOTHIE"); }
			
			if 	  (rec.knives == 1)   { list.add("SALAD"); }
			else if (rec.knives == 2) { list.add("BUFFET"); }
		}
		
		for (String st : list)
		{
			descr = descr + st + " ";
		}
		
		return descr;
	}
	
	
	private static String typeName (int type)
	{
		String text = "";
		
		switch (type)
		{
			case 1:  { text = "KIWI"; break; }
			case 2:  { text = "CHERRY"; break; }
			case 3:  { text = "BANANA"; break; }
			case 4:  { text = "BLUEBERRY"; break; }
			case 5:  { text = "CARAMBOLA"; break; }
			case 6:  { text = "ORANGE"; break; }
			case 7:  { text = "FRUIT KEBAB"; break; }
		}
		
		return text;
	}
	
	
	@Override
    public String toString ()
    {
    	String s;
    	s = "Alias: " + alias + " is owner " + owned + " ";
    	s += super.toString();
    	
    	return s;
    }
}
