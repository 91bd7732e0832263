/*
 * Maps HistoryDao objects to rows and back for greenDAO: createTable and dropTable manage the
 * table, bindValues fills insert and update statements from an entity, and readEntity and readKey
 * turn a cursor row into an entity, with column 0 the key and column 1 the name. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, which getKey and hasKey then
 * report.
 */
package com.belrozo.YueZhu.myapplication.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrozo.YueZhu.Bean.HistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for HistoryDao, table HISTORY_DAO (_id INTEGER autoincrement key, NAME TEXT). Written by
 * hand in the shape greenDAO generates.
 */
public class HistoryDaoDao extends AbstractDao<HistoryDao, Long> {

    public static final String TABLENAME = "HISTORY_DAO";

    /**
     * Read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The ordinals 0 and 1 match the column order used by bindValues and readEntity; changing
         * one means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public HistoryDaoDao(DaoConfig config) {
        super(config);
    }

    public HistoryDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDao entity) {
        // clearBindings comes first because the statement is reused: a null id or name leaves its
        // slot unbound, which SQLite reads as NULL rather than the previous entity's value. Bind
        // positions are 1-based, so the id goes to 1 and the name to 2.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key to AUTOINCREMENT on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDao entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; e.g. with offset 0 the key is
        // column 0 and NAME column 1.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HistoryDao readEntity(Cursor cursor, int offset) {
        return new HistoryDao(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryDao entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryDao entity, long rowId) {
        // rowId is the key SQLite assigned, since _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryDao entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
