/*
 * Chat row of item type 2, the value the adapter uses for audio. It adds two flags, local and
 * localDownload, both false until set.
 */
package com.privodex.giraffe_patient.bean;

public class LocalVisitAudioBean extends LocalVisitMsgBean {
    private boolean local;
    private boolean localDownload;

    /**
     * Overrides the base itemType of 0 so that getItemType reports 2 for this row.
     */
    public LocalVisitAudioBean() {
        itemType = 2;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setLocalDownload(boolean localDownload) {
        this.localDownload = localDownload;
    }
}
