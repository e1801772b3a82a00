/*
 * Parses one points entry from JSON: alias, points, time in epoch milliseconds and owner flag,
 * plus a locale date string built from the time. Any missing or mistyped key makes fromJson return
 * null instead of a partial record.
 */
package com.telrilor.kebab.records;

import java.util.Date;

import org.json.JSONObject;

public class PointsRecord 
{
	public String alias;
	public int points;
	public long time;
	public boolean owned;
	public String date;
	
	
	public static PointsRecord fromJson (JSONObject jObj)
	{
		PointsRecord rec = null;
		
		try
		{
			rec = new PointsRecord(); 
			rec.alias = jObj.getString ("alias");
			rec.points = jObj.getInt ("points");
			rec.time = jObj.getLong ("time");
			
			Date date = new Date (rec.time);
			rec.date = date.toLocaleString();
			
			rec.owned = jObj.getBoolean ("owned");
		}
		catch (Exception e)
		{
			rec = null;
		}
		
		return rec;
	}
	
	
	@Override
	public String toString ()
	{
		String s = "Points: " + points + ", Alias: " + alias + ", owned: " + owned + ", date: " + date;
		return s;
	}
}
