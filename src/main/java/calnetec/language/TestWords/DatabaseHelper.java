/*
 * Opens a prebuilt SQLite file named by DBNAME in the app's database directory and returns a
 * cursor over its Data table. onCreate and onUpgrade do nothing, so the file and the table must
 * already exist at that path. ShowData opens the connection on demand and keeps it open until
 * closeDatabase is called.
 */
package calnetec.language.TestWords;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
    public static final String DBNAME = "englishPronunciation.sqlite";
    public static final String DBLOCATION = "/data/data/calnetec.language.pronunciation/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;
    private String TableName = "Data";
    private int lastID;

    public DatabaseHelper(Context context) {
        super(context,DBNAME,null,1);
        this.mContext= context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opening is skipped while the held connection is open, so repeated ShowData calls reuse it.
     * After closeDatabase, isOpen is false and the next call opens a new connection.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            Log.e("DB", "Already Open");
        } else {
            Log.e("DB", " Now Open");
            mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }
    /**
     * Does nothing when no connection was ever opened. The closed object stays referenced, and
     * openDatabase later sees it as not open.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Returns a cursor over every row of Data, or null, with the cause logged, if opening or
     * querying throws. The caller must check for null and close the cursor.
     */
    public Cursor ShowData(){
        Cursor c = null;
        try
        {
            openDatabase();
            String query = "SELECT * FROM Data";
            c = mDatabase.rawQuery(query, null);
            // If rawQuery has returned and a later step throws, the non-null cursor is still
            // returned.
            Log.e("Count",""+c.getCount());
        }
        catch (Exception ex){
            Log.e("Exception Found", ""+ex);
        }
        return c;
    }
}
