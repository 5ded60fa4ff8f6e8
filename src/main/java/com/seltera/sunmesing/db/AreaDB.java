/*
 * Reads a prebuilt region table from a SQLite file that is copied once from the app's assets. The
 * constructor must run first. It resolves PATH, copies the asset when the file is absent, and
 * opens the file into the static db handle that every query method, static or not, reads.
 * Top-level regions have pcode "0", and other rows point to their parent through pcode. The type
 * column separates the levels used for grouping. Rows become Area objects through
 * AreaDatabaseBuilder.
 */
package com.seltera.sunmesing.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.beans.Area;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaDB {
	public static final String TABLE_AREA = "db_area";
	
	/**
	 * File name of the local copy; the asset it is copied from is named "mj2c.db".
	 */
	public static final String DBNAME = "eb_area.db";

	/**
	 * Databases directory, set by the constructor; initData depends on it being set first.
	 */
	public static String PATH;
	/**
	 * Shared by all instances; each construction that finds the file reopens it and replaces this
	 * handle.
	 */
	public static SQLiteDatabase db;
	/**
	 * Result list of the fuzzy search; getMoHu returns this same object, so a later search clears
	 * what an earlier caller holds.
	 */
	public static ArrayList<String>arrayStrings =new ArrayList<>();

	public AreaDB(Context context) {
		// Prepends "/data" to the platform data directory path, then appends the package name and
		// "databases", ending with a separator.
		PATH = File.separator + "data" +
				Environment.getDataDirectory().getAbsolutePath() + File.separator +
				 MyApplication.getInstance().getPackageName() +  File.separator + "databases" + File.separator;
		File file = new File(PATH, DBNAME);
		if (!file.exists()) {
			initData(context);
		}
		//打开文档数据库
		if (file.exists()) {
			// The existence check is repeated because initData deletes the file after a failed
			// copy; in that case this call does not open db.
			db = SQLiteDatabase.openOrCreateDatabase(file, null);
		}
		Log.i("cl", "文件存存存存存存存存存存存存存存存在");
	}
	//从assets目录中复制数据库文件
	private void initData(Context context) {
		Log.i("cl", "文件不不不不不不不不不不不不存在" );
		try {
			File dir = new File(PATH);
			if (!dir.exists()) {
				dir.mkdirs();//创建文件夹
				Log.i("cl", "建立新目录");
			}
			File file = new File(PATH, DBNAME);
			if (!file.exists()) {
				file.createNewFile();//创建文件
			}
			InputStream  stream=context.getAssets().open("mj2c.db");
			// Overwrites the empty file created above; the asset is streamed in 1024-byte chunks
			// until read returns -1.
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;

			if (stream != null) {
				while ((len = stream.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				fos.flush();
				fos.close();
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Removes a partial copy so the constructor does not open a truncated database.
			new File(PATH, DBNAME).delete();
		}
	}
	//获取全部一级地区信息
	public static List<Area> getProvinces() {
		List<Area> areas = new ArrayList<Area>();
		// Returns null when no database is open, but an empty list when no rows match.
		if (db == null) return null;
		
		// Top-level regions are the rows whose parent code is "0".
		Cursor c = db.query(TABLE_AREA, null, 
				"pcode = ?", new String[]{"0"}, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				areas.add(new AreaDatabaseBuilder().build(c));
			}
		}
		return areas;
	}
	//获取地区下属的地区
	public List<Area> getAreas(String pcode) {
		List<Area> areas = new ArrayList<Area>();
		if (db == null) return null;
		
		// Direct children only: rows whose pcode equals the given code.
		Cursor c = db.query(TABLE_AREA, null, 
				"pcode = ?", new String[]{pcode}, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				areas.add(new AreaDatabaseBuilder().build(c));
			}
		}
		return areas;
	}
	/**
	 * 模糊搜索
	 */
	public static List<String> getMoHu(String city) {
		// The name column is matched with LIKE against the pattern from likePattern, which adds no
		// % wildcards, so input without wildcards matches only whole names.
		Cursor cursor = db.rawQuery("select * from db_area where name like ?", new String[]{likePattern(city)});
		arrayStrings.clear();
		// queryInfo appends to and returns arrayStrings itself, so after the clear the field holds
		// only this search's names.
		arrayStrings=queryInfo(cursor);
		return arrayStrings;
	}

	/**
	 * Strips one pair of surrounding single quotes and turns each doubled quote inside into one,
	 * so "'it''s'" becomes "it's"; input shorter than two characters, such as "'", passes through
	 * unchanged.
	 */
	private static String likePattern(String city) {
		if (city == null) {
			return "";
		}
		if (city.length() >= 2 && city.startsWith("'") && city.endsWith("'")) {
			return city.substring(1, city.length() - 1).replace("''", "'");
		}
		return city;
	}

	/**
	 * 查询区域名称
	 */
	public static ArrayList<String>queryInfo(Cursor cursor)
	{
		try
		{
			while (cursor.moveToNext())
			{
				// Reads by column name, so any query that selects a name column works here.
				String Name = cursor.getString(cursor.getColumnIndex("name"));
				arrayStrings.add(Name);
			}
		}
		catch (Exception e)
		{
			e.toString();
		}
		return arrayStrings;
	}

	public static Map<String, List<Area>> getAllCities() {
		Map<String, List<Area>> allregions = new HashMap<String, List<Area>>();
		if (db == null) return null;
		
		// Rows with type '2' are grouped by pcode: two such rows with pcode "P" give {"P": [row1,
		// row2]}.
		Cursor cursor = db.query(TABLE_AREA, null, "type = '2'", null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Area area = new AreaDatabaseBuilder().build(cursor);
				List<Area> regions = allregions.get(area.getPcode());
				if (regions == null) {
					regions = new ArrayList<Area>();
					allregions.put(area.getPcode(), regions);
				}
				regions.add(area);
			}
		}
		return allregions;
	}

	public static Map<String, List<Area>> getAllAreas() {
		Map<String, List<Area>> allregions = new HashMap<String, List<Area>>();
		if (db == null) return null;
		
		// Same grouping as getAllCities, for rows of type '3'.
		Cursor cursor = db.query(TABLE_AREA, null, "type = '3'", null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Area area = new AreaDatabaseBuilder().build(cursor);
				List<Area> regions = allregions.get(area.getPcode());
				if (regions == null) {
					regions = new ArrayList<Area>();
					allregions.put(area.getPcode(), regions);
				}
				regions.add(area);
			}
		}
		return allregions;
	}
	public Area getArea(String code) {
		// If no row matches, this empty Area is returned; if several match, the last one read
		// wins.
		Area area  = new Area();
		if (db == null) return null;
		
		Cursor c = db.query(TABLE_AREA, null, 
				"code = ?", new String[]{code}, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				area = new AreaDatabaseBuilder().build(c);
			}
		}
		return area;
	}

	public void close() {
		// Closes the static handle that every other instance and the static queries share.
		db.close();
	}
	
	
	
}
