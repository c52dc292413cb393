/*
 * Delivers each result to the given handler's thread as a message with the fixed what code and the
 * result in obj, and also stores the result in value. Without a handler, it only stores the
 * result.
 */
package cdv.nanan.mobilestation.Activity.live;

import android.os.Handler;
import android.os.Message;

public class ResultPublisher {
  private Object value = null;
  private int what = 0;
  private Handler handler = null;
  
  public ResultPublisher(Handler handler, int what) {
    this.handler = handler;
    this.what = what;
  }
  
  private void setValue(Object value) {
    this.value = value;
  }

  public void publish(Object response) {
    if (this.handler != null) {
      Message m = new Message();
      m.what = what;
      m.obj = response;
      this.handler.sendMessage(m);
    }
    setValue(response);
  }
}
