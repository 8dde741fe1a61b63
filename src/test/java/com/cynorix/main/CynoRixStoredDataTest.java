/*
 * Checks, against the module's real Room storage on Robolectric, that each repository stores,
 * replaces and deletes rows per key. Each test builds its repository from a provider on the test
 * application context and calls the suspend functions through await, which blocks the test thread
 * until the coroutine ends. The CVV test opens the database through RoomProvider before asking for
 * its repository.
 */
package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cynorix.main.data.model.cards.CVV;
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity;
import com.cynorix.main.data.provider.CvvRepositoryProvider;
import com.cynorix.main.data.provider.DefaultDispatcherProvider;
import com.cynorix.main.data.provider.FtuModalRepositoryProvider;
import com.cynorix.main.data.provider.RoomProvider;
import com.cynorix.main.domain.repository.CVVRepository;
import com.cynorix.main.domain.repository.FtuModalRepository;
import com.cynorix.main.domain.usecase.InsertFtuModalDataBaseUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the module keeps on the device, in its Room databases: the scratch-and-win first-time
 * modal flag per user, and the CVV per card (one "cvv_database", opened at the module's start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixStoredDataTest {

    /** Off the main thread, as the module's use cases call the databases (on Dispatchers.IO). */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking blocks the calling thread until the block finishes on the IO dispatcher; the
        // lambda's Continuation is the last argument each suspend repository method takes.
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    @Test
    public void theScratchModalIsFirstTimeOnlyOncePerUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FtuModalRepository repository = new FtuModalRepositoryProvider(context).provide();
        List<Boolean> completions = new ArrayList<>();
        // Each insert reports through its callback, collected in completions to check both calls
        // finished.
        InsertFtuModalDataBaseUseCase insert = new InsertFtuModalDataBaseUseCase(repository, new DefaultDispatcherProvider());

        // Null here means no row exists yet for this user.
        assertNull(await((s, c) -> repository.getFtuModal("user-7", c)));
        await((s, c) -> insert.invoke("user-7", ok -> { completions.add(ok); return Unit.INSTANCE; }, c));
        FtuModalEntity first = await((s, c) -> repository.getFtuModal("user-7", c));
        // The first insert for a user stores the flag as true.
        assertTrue(first.isFirstTimeFtu());

        await((s, c) -> insert.invoke("user-7", ok -> { completions.add(ok); return Unit.INSTANCE; }, c));
        FtuModalEntity second = await((s, c) -> repository.getFtuModal("user-7", c));
        // A second insert for the same user leaves the stored flag false, so the modal counts as
        // first-time only once.
        assertFalse(second.isFirstTimeFtu());
        // another user still sees it for the first time
        assertNull(await((s, c) -> repository.getFtuModal("user-8", c)));
        // The callback received true both times, so it reports completion and not the flag's
        // value.
        assertEquals(List.of(true, true), completions);
    }

    @Test
    public void aSavedCvvIsReplacedAndDeletedPerCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Initialized before the repository is provided, in the same order as at the module's
        // start.
        new RoomProvider().initialize(context);
        CVVRepository repository = new CvvRepositoryProvider(context).provide();

        await((s, c) -> repository.insertCVV(new CVV("card-visa-1", "123"), c));
        // The same card id again: this row replaces the first, so the card reads "456" below.
        await((s, c) -> repository.insertCVV(new CVV("card-visa-1", "456"), c));
        await((s, c) -> repository.insertCVV(new CVV("card-master-2", "789"), c));
        // first waits for the flow's first emission, the card's current row.
        CVV visa = await((s, c) -> FlowKt.first(repository.getCVV("card-visa-1"), c));
        assertEquals("456", visa.getCvv());

        // Deleting one card leaves the other card's row in place.
        await((s, c) -> repository.deleteCVV("card-visa-1", c));
        CVV master = await((s, c) -> FlowKt.first(repository.getCVV("card-master-2"), c));
        assertEquals("789", master.getCvv());
        assertNull(await((s, c) -> FlowKt.first(repository.getCVV("card-visa-1"), c)));
    }
}
