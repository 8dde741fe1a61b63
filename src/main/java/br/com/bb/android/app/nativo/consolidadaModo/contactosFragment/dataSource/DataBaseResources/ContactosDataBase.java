/*
 * Abstract Room database that exposes the contact DAO and a shared four-thread executor for writes
 * from package code.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ContactosDataBase extends RoomDatabase {

    public abstract ContactoDao contactoDao();

    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

}
