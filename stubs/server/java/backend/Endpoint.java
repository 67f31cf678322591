package backend;

/**
 * Stand-in for one endpoint of the app's backend: computes the reply to one form POST
 * ({@code Constant.Base_Url + path}) from what was sent and what the server holds.
 */
public interface Endpoint {

    Reply handle(Call call);
}
