/*
 * A Runnable whose run does nothing; the Installer argument is ignored.
 */
package com.garleRo;

final class EmptyRunnable
implements Runnable
{
  EmptyRunnable(Installer installer) {}

  @Override
  public final void run() {}
}
