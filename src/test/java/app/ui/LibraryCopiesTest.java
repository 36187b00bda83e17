/*
 * Plain JUnit tests with no Android runtime. Each test builds a helper directly, feeds it known
 * input and checks the result on RxJava 2 and 3, Joda-Time, FlatBuffers or javassist. TableReader
 * reads finished FlatBuffers tables back by field slot. The javassist test generates a class,
 * redirects its field read to the static hook, and loads the result through a throwaway class
 * loader.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.io.IOException;
import java.nio.ByteBuffer;
import javassist.ClassPool;
import javassist.CodeConverter;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtNewMethod;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.junit.Test;

/** The app's copies of RxJava, Joda-Time, FlatBuffers and javassist pieces, run on the real libraries. */
public class LibraryCopiesTest {

    @Test
    public void blockingSubscriberGivesLastValueOrRethrows() {
        // Of the values 1 and 2, blockingGet returns the last one.
        BlockingSubscriber<Integer> last = new BlockingSubscriber<>();
        Observable.just(1, 2).subscribe(last);
        assertEquals(Integer.valueOf(2), last.blockingGet());

        BlockingSubscriber<Integer> failed = new BlockingSubscriber<>();
        Observable.<Integer>error(new IOException("x")).subscribe(failed);
        // The checked IOException comes out wrapped in a RuntimeException and is kept as its
        // cause.
        RuntimeException e = assertThrows(RuntimeException.class, failed::blockingGet);
        assertTrue(e.getCause() instanceof IOException);
    }

    @Test
    public void autoConnectWaitsForTheGivenSubscribers() {
        // publish() emits nothing until it is connected. With a threshold of 2 and a no-op
        // connection consumer, the first subscriber sees nothing. The second triggers the connect,
        // and then both receive 1 and completion.
        AutoConnectObservable<Integer> rx2 = new AutoConnectObservable<>(Observable.just(1).publish(), 2, d -> { });
        TestObserver<Integer> first = rx2.test();
        first.assertNoValues();
        rx2.test().assertResult(1);
        first.assertResult(1);

        io.reactivex.rxjava3.observables.ConnectableObservable<Integer> published =
                io.reactivex.rxjava3.core.Observable.just(1).publish();
        // The RxJava 3 subject is an anonymous subclass that forwards connect, reset and subscribe
        // to a real published observable. autoConnect(2) must show the same wait-for-two
        // behaviour.
        AutoConnectObservable2<Integer> source = new AutoConnectObservable2<Integer>() {
            @Override
            public void connect(io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> c) {
                published.connect(c);
            }

            @Override
            public void reset() {
                published.reset();
            }

            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super Integer> observer) {
                published.subscribe(observer);
            }
        };
        io.reactivex.rxjava3.core.Observable<Integer> auto = source.autoConnect(2);
        io.reactivex.rxjava3.observers.TestObserver<Integer> a = auto.test();
        a.assertNoValues();
        auto.test().assertResult(1);
        a.assertResult(1);
    }

    @Test
    public void deferredAndErrorSourcesDeferOrRaise() {
        // The supplier is called at subscribe time. A returned source yields 3, and a supplier
        // that throws has its exception delivered as onError.
        new DeferredMaybe<Integer>(() -> o -> Maybe.just(3).subscribe(o)).test().assertResult(3);
        new DeferredMaybe<Integer>(() -> { throw new IOException(); }).test().assertError(IOException.class);
        new ErrorCallableSource<Integer>(IOException::new).test().assertError(IOException.class);
        // A callable that returns null is signalled as a NullPointerException instead of a null
        // error.
        new ErrorCallableSource<Integer>(() -> null).test().assertError(NullPointerException.class);
        new ErrorFlowable<Integer>(IOException::new).test().assertError(IOException.class);
    }

    @Test
    public void keyedObservableKeepsItsKey() {
        // The key given at construction comes back unchanged, and blockingFirst subscribes through
        // subscribeActual to get 5.
        KeyedObservable<String, Integer> keyed = new KeyedObservable<String, Integer>("k") {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super Integer> observer) {
                io.reactivex.rxjava3.core.Observable.just(5).subscribe(observer);
            }
        };
        assertEquals("k", keyed.getKey());
        assertEquals(Integer.valueOf(5), keyed.blockingFirst());
    }

    @Test
    public void noOfferQueueRefusesOffers() {
        // Only poll, isEmpty and clear are supplied, and both offer forms throw
        // UnsupportedOperationException.
        NoOfferQueue<Integer> queue = new NoOfferQueue<Integer>() {
            @Override
            public Integer poll() {
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public void clear() {
            }
        };
        assertThrows(UnsupportedOperationException.class, () -> queue.offer(1));
        assertThrows(UnsupportedOperationException.class, () -> queue.offer(1, 2));
    }

    @Test
    public void checkedMathThrowsOnOverflow() {
        // nextPowerOfTwo rounds up, so 5 becomes 8, while an exact power such as 8 stays as it is.
        assertEquals(8, MathUtil.nextPowerOfTwo(5));
        assertEquals(8, MathUtil.nextPowerOfTwo(8));
        assertTrue(MathUtil.isPowerOfTwo(64));
        // Each call overflows its type: MAX_VALUE + 1 exceeds int, MIN_VALUE * -1 cannot be a
        // long, and 2^20 * 2^20 = 2^40 does not fit in an int.
        assertThrows(ArithmeticException.class, () -> SafeMath.addExact(Integer.MAX_VALUE, 1));
        assertThrows(ArithmeticException.class, () -> SafeMath.multiplyExactLong(Long.MIN_VALUE, -1));
        assertThrows(ArithmeticException.class, () -> SafeMath.multiplyToInt(1L << 20, 1L << 20));
        // wrapInRange wraps into 1..12 cyclically, so 0 becomes 12 and 13 becomes 1.
        assertEquals(12, SafeMath.wrapInRange(0, 1, 12));
        assertEquals(1, SafeMath.wrapInRange(13, 1, 12));
        // checkFieldValue rejects 13 for the range 1..12 with Joda's IllegalFieldValueException.
        assertThrows(IllegalFieldValueException.class, () -> SafeMath.checkFieldValue("month", 13, 1, 12));
    }

    @Test
    public void utcProviderKnowsOnlyUtc() {
        UtcZoneProvider provider = new UtcZoneProvider();
        // The id "utc" in lower case gives the shared UTC instance, while "Europe/Paris" gives
        // null.
        assertSame(DateTimeZone.UTC, provider.getTimeZone("utc"));
        assertNull(provider.getTimeZone("Europe/Paris"));
    }

    /** Reads a finished FlatBuffers table field by slot. */
    private static final class TableReader extends com.google.flatbuffers.Table {
        TableReader(ByteBuffer bb) {
            // The int at the buffer's position is the root table offset, relative to that
            // position, so adding the two gives the table start.
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        int intAt(int slot) {
            // The field's vtable entry for slot n sits at 4 + 2n, after the vtable's two leading
            // shorts, and its value is read at that offset from the table.
            return bb.getInt(bb_pos + __offset(4 + 2 * slot));
        }

        byte byteAt(int slot) {
            return bb.get(bb_pos + __offset(4 + 2 * slot));
        }
    }

    @Test
    public void flatBufferWritersWriteTheirTables() {
        TableBuilder builder = new TableBuilder();
        // FlatBuffers offsets count from the end of the buffer, so a vector starts at capacity
        // minus the returned offset.
        int bytes = FlatBufferHelper.createByteVector(builder, new byte[] {1, 2, 3});
        int ints = BufferWriterUtil.writeIntArray(builder, new int[] {5, 6});
        // Writes a header table with the values 0, 7, 22 and 33, then makes it the root so
        // TableReader can find it.
        builder.finish(BufferWriterUtil.writeTableHeader(builder, 0, (byte) 7, 22, 33));
        ByteBuffer bb = builder.dataBuffer();
        TableReader header = new TableReader(bb);
        assertEquals(0, header.intAt(0));
        assertEquals(7, header.byteAt(1));
        assertEquals(22, header.intAt(2));
        assertEquals(33, header.intAt(3));
        int at = bb.capacity() - bytes;
        // A vector starts with its int length, here 3, followed by the elements, so the first byte
        // sits 4 bytes in.
        assertEquals(3, bb.getInt(at));
        assertEquals(1, bb.get(at + 4));
        at = bb.capacity() - ints;
        // The first int element, 5, follows the length word.
        assertEquals(5, bb.getInt(at + 4));

        TableBuilder eight = new TableBuilder();
        // Eight int fields fill slots 0 to 7, so slot 7 holds the last value, 17.
        eight.finish(FlatBufferWriter.writeEightFields(eight, 10, 11, 12, 13, 14, 15, 16, 17));
        assertEquals(17, new TableReader(eight.dataBuffer()).intAt(7));
        TableBuilder small = new TableBuilder();
        // The small table puts its byte, 4, in slot 0.
        small.finish(FlatBufferHelper.writeSmallTable(small, (byte) 4, 9));
        assertEquals(4, new TableReader(small.dataBuffer()).byteAt(0));
    }

    /**
     * The static target for the redirected field read. It takes the owning object and returns a
     * fixed marker, so the redirect shows in read()'s result.
     */
    public static String hook(Object owner) {
        return "hooked";
    }

    @Test
    public void fieldReadGoesToTheInterceptorsHook() throws Exception {
        // Passing true adds the system class path, so java.lang types resolve while the class is
        // generated.
        ClassPool pool = new ClassPool(true);
        CtClass type = pool.makeClass("app.ui.generated.NameHolder");
        type.addField(CtField.make("public String name;", type));
        type.addMethod(CtNewMethod.make("public String read() { return name; }", type));
        // The interceptor is built with null as its next transformer, the field to catch, and the
        // class and method name of hook.
        FieldInterceptor interceptor = new FieldInterceptor(null, type.getField("name"), LibraryCopiesTest.class.getName(), "hook");
        type.getDeclaredMethod("read").instrument(new CodeConverter() {
            {
                transformers = interceptor;
            }
        });
        byte[] code = type.toBytecode();
        // The loader's parent is the test's own loader, so the generated code can resolve
        // LibraryCopiesTest.hook. defineClass with a null name takes the name from the bytecode.
        Class<?> loaded = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define() {
                return defineClass(null, code, 0, code.length);
            }
        }.define();
        // The name field is never set, so an unchanged read() would return null. "hooked" shows
        // that the field read was replaced by the hook call.
        assertEquals("hooked", loaded.getMethod("read").invoke(loaded.getDeclaredConstructor().newInstance()));
    }
}
