/*
 * Runnable that aims the page's shared intent at targetClass, starts it, then finishes the page so
 * back cannot return there.
 */
package com.garberia.temperature;

final class LoadPageRedirectTask implements Runnable {
    final LoadPage page;

    LoadPageRedirectTask(LoadPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.mIntent.setClass(this.page, this.page.targetClass);
        this.page.startActivity(this.page.mIntent);
        this.page.finish();
    }
}
