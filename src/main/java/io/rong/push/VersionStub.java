/*
 * Answers version requests for CommandService with PushContext's current AppVersion, and throws a
 * RuntimeException when PushContext has not been created, instead of returning null.
 */
package io.rong.push;

import io.rong.common.CommonLog;
import io.rong.imlib.VersionHandlerStub;
import io.rong.imlib.model.AppVersion;

class VersionStub extends VersionHandlerStub {
    final CommandService service;

    VersionStub(CommandService service) {
        super();
        this.service = service;
    }

    @Override
    public AppVersion getVersion() {
        CommonLog.info(this, "Stub", "getVersion");

        if (PushContext.getInstance() == null) {
            throw new RuntimeException("RongCloudSDK is not init");
        }

        return PushContext.getInstance().getCurrentVersion();
    }
}
