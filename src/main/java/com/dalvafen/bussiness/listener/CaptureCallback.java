package com.dalvafen.bussiness.listener;

/** Named by RenderPipe; nothing calls a member of it yet. */
public interface CaptureCallback {
}
