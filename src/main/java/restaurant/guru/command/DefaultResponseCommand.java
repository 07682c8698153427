/*
 * Base for commands whose response carries a success flag and an error list. It adds helpers to
 * read those fields and reports any response whose flag is not 1 as a data error.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.util.Utils;

import retrofit2.Response;

public abstract class DefaultResponseCommand<D extends DefaultResponse> extends ProtocolCallCommand<D> {

  public DefaultResponseCommand(final ICommand listener) {
    super(listener);
  }

  public DefaultResponseCommand(final ICommand listener, boolean authRequired) {
    super(listener, authRequired);
  }

  @Override
  boolean processResponse(D response, ProtocolError error) {
    return response.success == 1;
  }

  public String[] getErrors() {
    return getResponseData() != null ? getResponseData().errors : null;
  }

  /**
   * Joins the server errors with newlines for display. Compare processError, which joins them with
   * ", ".
   */
  public String getError() {
    return getResponseData() != null ? Utils.join("\n", getResponseData().errors) : null;
  }

  public boolean isSuccess() {
    return getResponseData() != null && getResponseData().success == 1;
  }

  /**
   * Runs before the base check. A missing body also counts as not successful, so it is reported as
   * DATA_ERROR with no message. Only when success is 1 does the base class handle HTTP status and
   * session logout.
   */
  @Override
  boolean processError(Response response, ProtocolError error) {
    if (!isSuccess()) {
      error.type = ProtocolError.Type.DATA_ERROR;
      error.protocolMessage = Utils.join(", ", getErrors());
      if (listener != null) {
        listener.onCommandError(this, error);
      }
      failed();
      return true;
    }
    return super.processError(response, error);
  }
}
