/*
 * A Runnable whose run method does nothing; its constructor ignores the installer passed to it.
 */
package com.as.FundMgnt;

final class InstallerTask implements Runnable
{
    InstallerTask(Installer installer){}
    
    public final void run()
    {
    }
}
