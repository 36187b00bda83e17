/*
 * Provides a loader whose constructor and onIdle do nothing; notifyFailure only forwards an error
 * to the listener it is given.
 */
package app.cleaner.main.loader.stub;

import android.app.Activity;

import shared.StringDecoder;

public class StubLoader {

    public StubLoader(Activity activity) {
    }

    /**
     * Returns without effect when errorListener is null. Otherwise it always reports
     * Integer.MIN_VALUE as the code, with a message from StringDecoder, whatever errorMsg, result
     * and result2 hold.
     */
    public void notifyFailure(Activity activity, String errorMsg, float result, float result2, LoadCallbacks.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
        }
    }

public String tagFromClassNameA(){tagFromClassNameC();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameB(){tagFromClassNameD();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameC(){tagFromClassNameB();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameD(){tagFromClassNameB();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

    public void onIdle() {
    }

public void pauseBriefly(){for(int i=0;i<100;i++){}}

public void pauseShortly(){for(int i=0;i<33;i++){}}

public void pauseMoment(){for(int i=0;i<38;i++){}}

}
