/*
 * Ships a prebuilt SQLite database in the app's assets and copies it into the app's databases
 * folder the first time, before the helper opens it. The constructor records that folder in the
 * static DB_PATH, runs the copy check, then opens the database for reading.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
	public static String DB_PATH = "";
	public final Context context;
	public boolean upgraded = false;

	public AssetDatabaseHelper(Context context) {
		super(context, "talim_al_mutaalim.db", null, 1);
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		this.context = context;
		checkDatabase();
		this.getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) upgraded = true;
	}

	public void copyDatabase() throws IOException {
		InputStream myInput = context.getAssets().open("talim_al_mutaalim.db");
		String outFileName = DB_PATH + "talim_al_mutaalim.db";
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; each chunk writes only the bytes
		// actually read.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	// copies the bundled database out of the assets when it is not there yet
	public void checkDatabase() {
		boolean dbExist;
		File dbFile = new File(DB_PATH + "talim_al_mutaalim.db");
		dbExist = dbFile.exists();
		if (!dbExist) {
			// Opening and closing first makes the helper create the databases folder and an empty
			// file, which the copy then overwrites.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();
			}
			catch (IOException e) {
				// An IOException becomes an unchecked Error, so a failed copy aborts construction.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	@Override
	public synchronized void close() {
		super.close();
	}

}
