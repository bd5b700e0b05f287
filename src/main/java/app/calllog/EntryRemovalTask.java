/*
 * Task that, when executed, passes its owner and map entry to
 * PhoneCallingListener.recordReceivedCall; cleanup hands this same instance to TaskRunner.runTask.
 */
package app.calllog;

import com.eldevex.common.utils.Task;
import com.eldevex.common.utils.TaskRunner;

import java.util.Map;

public final class EntryRemovalTask implements Task
{
    public final PhoneCallingListener owner;

    public final Map.Entry entry;

    public EntryRemovalTask (PhoneCallingListener owner, Map.Entry entry)
    {
        this.owner  = owner ;
        this.entry = entry ;
    }

    @Override public void cleanup()
        throws Exception {
        TaskRunner.runTask( this ) ;
    }

    @Override
    public final void execute()
    throws InterruptedException
        {
            // The raw Map.Entry is passed through unchanged.
            PhoneCallingListener.recordReceivedCall(owner, entry);
        }


}
