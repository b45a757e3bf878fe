/*
 * Routes download message snapshots to one listener. Snapshots marked IFlowDirectly reach the
 * listener at once on the calling thread; all others go through a MessageFlowPool that runs them
 * on background flows. A single instance is reached through getInstance, and setListener must run
 * before dispatch, or snapshots are dropped.
 */
package download.dispatch;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatcher {
    private volatile SnapshotListener listener;
    private volatile MessageFlowPool flowPool;

    public static MessageDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public void dispatch(MessageSnapshot snapshot) {
        
        if(snapshot instanceof IFlowDirectly) {
            // Read into a local once, so a concurrent setListener cannot clear it between the null
            // check and the call.
            final SnapshotListener current = listener;
            if(current != null) {
                current.onMessage(snapshot);
            } 
        } else {
            final MessageFlowPool pool = flowPool;
            if(pool != null) {
                pool.dispatch(snapshot);
            }
        }
    }
    
    public void setListener(SnapshotListener listener) {
        this.listener = listener;
        // Each non-null listener gets a fresh pool of five flows; clearing the listener also drops
        // the pool, so queued routing stops.
        if(listener == null) {
            flowPool = null;
        } else {
            flowPool = new MessageFlowPool(5, listener);
        }
    }
    
    
    public interface SnapshotListener {
        void onMessage(com.liulishuo.filedownloader.message.MessageSnapshot messageSnapshot);
    }
}
