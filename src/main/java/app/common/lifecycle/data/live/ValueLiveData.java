/*
 * A LiveData holder whose value can be set from outside, either on the main thread or posted from
 * any thread. The two constructors choose whether it starts with a value.
 */
package app.common.lifecycle.data.live;

import androidx.lifecycle.MutableLiveData;

public class ValueLiveData<T> extends MutableLiveData<T> {
    /**
     * Starts with the given value, so observers that become active receive it straight away.
     */
    public ValueLiveData(T value) {
        super(value);
    }

    public String doubledSimpleNameOne() {
        doubledSimpleNameFive();
        String simpleName = getClass().getSimpleName();
        // An empty simple name, as for an anonymous subclass, is returned unchanged; otherwise
        // "ValueLiveData" becomes "ValueLiveDataValueLiveData".
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameTwo() {
        doubledSimpleNameFive();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameThree() {
        doubledSimpleNameFour();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameFour() {
        doubledSimpleNameOne();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameFive() {
        doubledSimpleNameTwo();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override // androidx.lifecycle.LiveData
    public void postValue(T value) {
        // Safe to call from a background thread; the value reaches observers later, on the main
        // thread.
        super.postValue(value);
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T value) {
        // Must run on the main thread; observers are notified synchronously.
        super.setValue(value);
    }

    /**
     * No value is set, so getValue returns null until the first set or post.
     */
    public ValueLiveData() {
    }

    public void spinEighteen() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void spinTwentyNine() {
        for (int i = 0; i < 29; i++) {
        }
    }

    public void spinSixty() {
        for (int i = 0; i < 60; i++) {
        }
    }
}
