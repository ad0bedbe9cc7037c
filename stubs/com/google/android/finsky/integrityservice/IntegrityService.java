// Stand-in for the Play Store's integrity service (a host program, not served): binding gives a
// binder whose request method takes the request Bundle of the app that asks for a verdict. It
// answers with no token: no verdict is made here.
package com.google.android.finsky.integrityservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class IntegrityService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new IntegrityBinder();
    }

    public static class IntegrityBinder extends Binder {
        public Bundle requestIntegrityToken(Bundle request) {
            return new Bundle();
        }
    }
}
