/*
 * Carries a string event code with an optional payload of any type, and lets that pair travel as a
 * Parcel between Android components. writeToParcel and the Parcel constructor handle the two
 * values in the same order, code first, so an instance rebuilt through CREATOR matches the one
 * written.
 */
package app.download.db;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.LogStrings;

public class EventMessage<T> implements Parcelable {

    public static final int EVENT_CODE_BASE = 10001;

    private T data;

    /**
     * Code-only message; the payload stays null.
     */
    public EventMessage(String eventCode) {
        this(eventCode, null);
    }

    public EventMessage(String eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public String getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

    /**
     * Every constructor assigns eventCode after this initializer runs, so this default is always
     * replaced; the Parcel constructor may set it to null.
     */
    private String eventCode = LogStrings.decode("Tl4=");

    @SuppressWarnings("unchecked")
    public EventMessage(Parcel in) {
        eventCode = in.readString();
        // The cast to T is unchecked, so a payload of another type only fails later, where the
        // caller uses it as T.
        data = (T) in.readValue(EventMessage.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this field; Parcelable requires it to be a public static
     * final field named CREATOR.
     */
    public static final Creator<EventMessage> CREATOR = new Creator<EventMessage>() {
        @Override
        public EventMessage createFromParcel(Parcel in) {
            return new EventMessage(in);
        }

        @Override
        public EventMessage[] newArray(int size) {
            return new EventMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: code, then data. writeValue throws for a
        // payload type Parcel cannot handle, so T must be one it supports.
        dest.writeString(eventCode);
        dest.writeValue(data);
    }

    public String doubledEventName() {
        repeatedEventName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public String eventNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public String repeatedEventName() {
        eventNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spin28() {
        for (int i = 0; i < 28; i++) { }
    }

    public void spin56() {
        for (int i = 0; i < 56; i++) { }
    }

    public void spin5() {
        for (int i = 0; i < 5; i++) { }
    }
}
