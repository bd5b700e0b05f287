/*
 * Task that, when executed, passes its owner and map entry to
 * PhoneCallingListener.recordMissedCall; cleanup submits this same instance to TaskRunner.runTask.
 */
package app.calllog;

import com.eldevex.common.utils.Task;
import com.eldevex.common.utils.TaskRunner;

import java.util.Map;

public final class EntryUpdateTask implements Task
{
    public final PhoneCallingListener owner;

    /**
     * Raw Map.Entry, passed unchanged to recordMissedCall.
     */
    public final Map.Entry entry;

    public EntryUpdateTask ( PhoneCallingListener owner, Map.Entry entry)
    {
        this.owner  = owner ;
        this.entry = entry ;
    }


    @Override public void cleanup() throws Exception
        {TaskRunner.runTask( this ) ;
    }

    @Override

    public final void execute() throws InterruptedException {
        PhoneCallingListener.recordMissedCall(owner, entry);

    }

}
