import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.telmerex.odata.delivery.configuration.ODataConfigurationProvider;
import com.telmerex.odata.delivery.configuration.ODataResourceDescriptor;

/**
 * README example: loads an area of the sample data (Web) through a storage file and prints some of
 * its values. Arguments: the storage file and the area name.
 */
public class LoadArea {

    public static void main(String[] args) throws Exception {
        ConfigurationResource area = new ODataConfigurationProvider().provide(new ODataResourceDescriptor(args[0], args[1]));
        System.out.println("Area " + area.getName() + ", version " + area.getConfiguration().getValue("Version").asString());
        for (Configuration application : area.getConfigurations(new XPathConfigurationPath("/Application"))) {
            String id = application.getValue("Id").asString();
            Configuration baseUrl = area.getConfiguration(new XPathConfigurationPath("/Application[@Id='" + id + "']/BaseURL"));
            System.out.println("Application " + id + " at " + application.getValue("ContextPath").asString()
                    + ", base URL " + baseUrl.getValue("Url").asString());
        }
    }
}
