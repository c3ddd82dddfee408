/*
 * Robolectric unit tests check the small helpers one at a time with hand-built inputs: an ad
 * cleanup runnable, a message's numbered dispatch, a Parcelable creator fed a hand-written parcel,
 * and a callback that forwards its result. The field and end helpers build length-prefixed parcel
 * fields by writing a placeholder size and patching it once the payload is known.
 */
package unnamed;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void adCleanupShutsDownDestroysTheAdsAndClearsTheStore() {
        AtomicInteger destroyed = new AtomicInteger();
        AdStore store = new AdStore();
        // Both native ad slots take a lambda, so their type is a one-method interface, and each
        // call adds one to the counter.
        store.primaryNativeAd = destroyed::incrementAndGet;
        store.tertiaryNativeAd = destroyed::incrementAndGet;
        store.listenersA.add("listener");
        store.adUnitId = "unit";
        ExecutorService lifecycle = Executors.newSingleThreadExecutor();
        // One run is expected to shut down the executor, call each ad once, and null or clear
        // every store field set above.
        new AdCleanupRunnable(new AdSessionHolder(lifecycle, store)).run();
        assertTrue(lifecycle.isShutdown());
        assertEquals(2, destroyed.get());
        assertNull(store.primaryNativeAd);
        assertNull(store.tertiaryNativeAd);
        assertTrue(store.listenersA.isEmpty());
        assertNull(store.adUnitId);
    }

    @Test
    public void protoMessageRegistersItsDefaultAndAnswersEachOp() {
        DefaultProtoMessage message = DefaultProtoMessage.getDefaultInstance();
        assertSame(message, GeneratedMessageBase.DEFAULT_INSTANCES.get(DefaultProtoMessage.class));
        assertEquals((byte) 1, message.dispatch(1, null, null));
        assertNull(message.dispatch(2, null, null));
        assertSame(message, ((RawMessageInfo) message.dispatch(3, null, null)).defaultInstance);
        assertNotSame(message, message.dispatch(4, null, null));
        assertTrue(message.dispatch(5, null, null) instanceof ProtoBuilder);
        assertSame(message, message.dispatch(6, null, null));
    }

    /** Writes a field header in its long form, the size to be filled in by end. */
    private static int field(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position is just past the size word, where the payload starts; end needs it
        // to patch that word.
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back 4 bytes to the size word, writes the payload length and returns to the end so
        // that writing can continue; a payload of two ints gives a size of 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void flagListIsReadFromItsFieldsSkippingUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int object = field(parcel, 0x4F45);
        // This is a short header: the high half holds the size 4 and the low half holds field id
        // 2, and the int 1 that follows is read as the flag true.
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(1);
        // The creator does not know field 7 and must jump over it using its size.
        int unknown = field(parcel, 7);
        parcel.writeString("skipped");
        end(parcel, unknown);
        int list = field(parcel, 3);
        parcel.writeStringList(List.of("a", "b"));
        end(parcel, list);
        end(parcel, object);
        parcel.setDataPosition(0);

        FlagList flags = (FlagList) new FlagListParcelCreator().createFromParcel(parcel);
        assertTrue(flags.flag);
        assertEquals(List.of("a", "b"), flags.values);
        // Reading stops exactly at the end of the object field, so nothing is left unread and
        // nothing is read past it.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(3, new FlagListParcelCreator().newArray(3).length);
    }

    @Test
    public void remoteCallbackSendsItsResultToTheService() throws Exception {
        ResultData result = new ResultData();
        ResultData[] sent = new ResultData[1];
        // RemoteService has one abstract method here, so a lambda can record what it is sent.
        new RemoteCallbackInvoker(result).onResult((RemoteService) data -> sent[0] = data);
        assertSame(result, sent[0]);
    }
}
