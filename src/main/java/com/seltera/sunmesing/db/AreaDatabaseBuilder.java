package com.seltera.sunmesing.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.seltera.sunmesing.beans.Area;

/**
 * Converts one db_area row to an Area and back, using the name, pcode and code columns.
 */
public class AreaDatabaseBuilder extends DatabaseBuilder<Area> {

	@Override
	public Area build(Cursor cursor) {
		// Looks columns up by name, so the cursor's column order does not matter.
		int mNameCol  = cursor.getColumnIndex("name");
		int mPcodeCol  = cursor.getColumnIndex("pcode");
		int mCodeCol  = cursor.getColumnIndex("code");

		Area area = new Area();
		area.setCode(cursor.getString(mCodeCol));
		area.setName(cursor.getString(mNameCol));
		area.setPcode(cursor.getString(mPcodeCol));
		
		return area;
	}

	@Override
	public ContentValues deconstruct(Area area) {
		// Uses the same three column names that build reads, so the two methods mirror each other.
		ContentValues values = new ContentValues();
		values.put("name", area.getName());
		values.put("pcode", area.getPcode());
		values.put("code", area.getCode());
		return values;
	}

}
