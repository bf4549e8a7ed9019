package com.dalvafen.bussiness.player.listener;

/** Named by RenderPipe; nothing calls a member of it yet. */
public interface SurfaceCallback {
}
