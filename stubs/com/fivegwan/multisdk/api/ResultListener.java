// Stand-in for the channel SDK's ResultListener (the channel's sign-in and billing SDK can't be had
// here): the answer to one SDK call.
package com.fivegwan.multisdk.api;

import android.os.Bundle;

public interface ResultListener {

	void onSuccess(Bundle bundle);

	void onFailture(int code, String msg);
}
