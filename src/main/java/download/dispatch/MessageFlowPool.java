/*
 * Spreads snapshots over a fixed set of flows, each with one worker thread, keeping snapshots with
 * the same id on the same flow so they are handled in order. dispatch picks a flow and records the
 * id while holding the lock on flows, then submits outside it; the worker calls the listener and
 * removes the id under that same lock.
 */
package download.dispatch;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.List;

public class MessageFlowPool {

    /**
     * Its monitor also guards every Flow's pendingIds list.
     */
    private final List<Flow> flows ;
    private final MessageDispatcher.SnapshotListener listener;


    MessageFlowPool(int initSize, MessageDispatcher.SnapshotListener listener) {
        this.listener = listener;
        flows = new ArrayList<>();
        for(int i = 0 ; i < initSize ; i++) {
            flows.add(new Flow(i));
        }

    }

    public void dispatch(final MessageSnapshot snapshot) {
        Flow tagFlow = null;
        try {
            synchronized (flows) {
                int id = snapshot.getId();

                // Reuse the flow already handling this id so its messages stay in order
                for(Flow flow : flows) {
                    if(flow.pendingIds.contains(id)) {
                        tagFlow = flow;
                        break;
                    }
                }

                // Otherwise take an idle flow, or the one with the fewest pending ids
                if(tagFlow == null) {
                    // Smallest pending count seen so far, where zero means none seen yet; with
                    // sizes 3, 1 and 2 the second flow is picked.
                    int times = 0;
                    for(Flow flow : flows) {

                        if(flow.pendingIds.size() <= 0) {
                            tagFlow = flow;
                            break;
                        } else if(times == 0 || flow.pendingIds.size() < times) {
                            times = flow.pendingIds.size();
                            tagFlow = flow;
                        }
                       
                    }
                }
                tagFlow.enqueue(id);
            }
        }finally {
            // Submitted after the lock is released; the id is already recorded, so a later
            // snapshot with this id finds this flow.
            tagFlow.submit(snapshot);
        }
    }

    public class Flow {
        private final java.util.concurrent.Executor executor;
        /**
         * Holds one entry per queued snapshot, so an id repeats and stays until its last snapshot
         * is handled.
         */
        private final List<Integer> pendingIds = new ArrayList<>();

        public Flow(int id) {
            // Sized to one thread, so this flow handles its snapshots one at a time.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1,"Flow-" + id);
        }

        public void enqueue(int id) {
            pendingIds.add(id);
        }

        public void submit(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(snapshot);
                    int id = snapshot.getId();
                    synchronized (flows) {
                        // Cast to Integer so remove drops one matching value rather than the
                        // element at that index.
                        pendingIds.remove((Integer) id);
                    }
                }
            });
        }
    }
}
