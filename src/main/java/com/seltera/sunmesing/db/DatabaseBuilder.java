/*
 * Declares the two-way conversion between a cursor row and an entity of type T.
 */
package com.seltera.sunmesing.db;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DatabaseBuilder<T> {

	public abstract T build(Cursor cursor);
	
	public abstract ContentValues deconstruct(T entry);

}
