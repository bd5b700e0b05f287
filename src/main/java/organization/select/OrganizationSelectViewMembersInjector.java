package organization.select;

/**
 * Hands a OrganizationSelectView its presenter.
 */
public final class OrganizationSelectViewMembersInjector {
    public static void injectPresenter(OrganizationSelectView instance, OrganizationSelectPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
