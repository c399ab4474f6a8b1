// Stand-in for the installer agent itself: it plays the agent for one session, read from a
// properties file, so that the selectors can run outside the agent.
package agenthost;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IFeatureGroup;
import com.ibm.cic.common.core.model.IFix;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IInformation;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;

/**
 * Plays the installer agent: builds the profile, offerings, features and jobs of a session in
 * memory, creates the session's selector by its class name and evaluates it, as the agent does.
 */
public class AgentHost {

	private static final IFeature[] NONE = new IFeature[0];

	/**
	 * Evaluates the session in the properties file args[0] and prints the status.
	 */
	public static void main(String[] args) throws Exception {
		IStatus status = evaluate(Files.readAllLines(Paths.get(args[0])).toArray(new String[0]));
		System.out.println(severity(status) + " code=" + status.getCode() + " " + status.getMessage()); //$NLS-1$ //$NLS-2$
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++) {
			System.out.println("  " + severity(children[i]) + " " + children[i].getMessage()); //$NLS-1$ //$NLS-2$
		}
	}

	/**
	 * Reads a session, given as the lines of a properties file, and returns the status that its
	 * selector gives for the first job.
	 */
	public static IStatus evaluate(String... session) throws IOException, ReflectiveOperationException {
		Properties properties = new Properties();
		properties.load(new StringReader(String.join("\n", session))); //$NLS-1$

		Map<String, IFeature[]> installed = new HashMap<String, IFeature[]>();
		List<IOffering> offerings = new ArrayList<IOffering>();
		for (String entry : words(properties, "installed")) { //$NLS-1$
			String[] parts = entry.split(":", 2); //$NLS-1$
			Group group = group(properties, parts);
			installed.put(parts[0], group.all.toArray(NONE));
			offerings.add(new Offering(parts[0], group));
		}
		Profile profile = new Profile(offerings.toArray(new IOffering[0]), properties.getProperty("installLocation")); //$NLS-1$
		Agent agent = new Agent(Boolean.parseBoolean(properties.getProperty("checkingPrerequisites")), installed); //$NLS-1$

		List<IAgentJob> jobs = new ArrayList<IAgentJob>();
		for (String entry : words(properties, "jobs")) { //$NLS-1$
			int colon = entry.indexOf(':');
			String kind = entry.substring(0, colon);
			String[] parts = entry.substring(colon + 1).split(":", 2); //$NLS-1$
			Group group = group(properties, parts);
			IOffering offering = kind.equals("fix") ? new Fix(parts[0], group) : new Offering(parts[0], group); //$NLS-1$
			jobs.add(new Job(kind, offering, profile, group.all.toArray(NONE)));
		}

		Context context = new Context();
		context.adapters.put(IAgent.class, agent);
		context.adapters.put(IAgentJob.class, jobs.isEmpty() ? null : jobs.get(0));
		context.adapters.put(IAgentJob[].class, jobs.toArray(new IAgentJob[0]));
		context.adapters.put(IProfile.class, profile);

		ISelectionExpression selector = (ISelectionExpression) Class.forName(properties.getProperty("selector")) //$NLS-1$
				.getDeclaredConstructor().newInstance();
		return selector.evaluate(context);
	}

	private static String[] words(Properties properties, String key) {
		String value = properties.getProperty(key, "").trim(); //$NLS-1$
		return value.isEmpty() ? new String[0] : value.split("\\s+"); //$NLS-1$
	}

	/**
	 * Builds the feature group of an offering written id[:featureId,group/featureId,...], split
	 * into parts at its first colon.
	 */
	private static Group group(Properties properties, String[] parts) {
		Group root = new Group();
		if (parts.length < 2 || parts[1].isEmpty()) {
			return root;
		}
		String[] entries = parts[1].split(","); //$NLS-1$
		for (int i = 0; i < entries.length; i++) {
			int slash = entries[i].indexOf('/');
			String id = entries[i].substring(slash + 1);
			Feature feature = new Feature(id, properties.getProperty("feature." + id, id)); //$NLS-1$
			Group target = root;
			if (slash > 0) {
				target = root.groups.computeIfAbsent(entries[i].substring(0, slash), name -> new Group());
			}
			target.features.add(feature);
			root.all.add(feature);
		}
		return root;
	}

	private static String severity(IStatus status) {
		switch (status.getSeverity()) {
		case IStatus.OK:
			return "OK"; //$NLS-1$
		case IStatus.INFO:
			return "INFO"; //$NLS-1$
		case IStatus.WARNING:
			return "WARNING"; //$NLS-1$
		case IStatus.ERROR:
			return "ERROR"; //$NLS-1$
		default:
			return "CANCEL"; //$NLS-1$
		}
	}

	/**
	 * What the agent hands to a selector.
	 */
	private static class Context implements ISelectionExpression.EvaluationContext, IAdaptable {
		final Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();

		public <T> T getAdapter(Class<T> adapter) {
			return adapter.cast(adapters.get(adapter));
		}
	}

	/**
	 * The agent, which knows the features installed for each offering of the profile.
	 */
	private static class Agent implements IAgent {
		private final boolean checkingPrerequisites;
		private final Map<String, IFeature[]> installed;

		Agent(boolean checkingPrerequisites, Map<String, IFeature[]> installed) {
			this.checkingPrerequisites = checkingPrerequisites;
			this.installed = installed;
		}

		public boolean isCheckingPrerequisites() {
			return checkingPrerequisites;
		}

		public IFeature[] getInstalledFeatures(IProfile profile, IOffering offering) {
			return installed.getOrDefault(offering.getIdentity().getId(), NONE);
		}
	}

	/**
	 * The target profile of every job.
	 */
	private static class Profile implements IProfile {
		private final IOffering[] offerings;
		private final String installLocation;

		Profile(IOffering[] offerings, String installLocation) {
			this.offerings = offerings;
			this.installLocation = installLocation;
		}

		public IOffering[] getInstalledOfferings() {
			return offerings;
		}

		public String getInstallLocation() {
			return installLocation;
		}
	}

	/**
	 * One job of kind install, fix, modify or uninstall.
	 */
	private static class Job implements IAgentJob {
		private final String kind;
		private final IOffering offering;
		private final IProfile profile;
		private final IFeature[] features;

		Job(String kind, IOffering offering, IProfile profile, IFeature[] features) {
			this.kind = kind;
			this.offering = offering;
			this.profile = profile;
			this.features = features;
		}

		public IOffering getOffering() {
			return offering;
		}

		public boolean isInstall() {
			return kind.equals("install") || kind.equals("fix"); //$NLS-1$ //$NLS-2$
		}

		public boolean isModify() {
			return kind.equals("modify"); //$NLS-1$
		}

		public IProfile getAssociatedProfile() {
			return profile;
		}

		public IFeature[] getFeaturesArray() {
			return features;
		}
	}

	/**
	 * What an offering and a feature share: the identity.
	 */
	private abstract static class Identified {
		final String id;

		Identified(String id) {
			this.id = id;
		}

		public IIdentity getIdentity() {
			return () -> id;
		}
	}

	/**
	 * An offering; its name is its id.
	 */
	private static class Offering extends Identified implements IOffering {
		private final IFeatureGroup group;

		Offering(String id, IFeatureGroup group) {
			super(id);
			this.group = group;
		}

		public String getName() {
			return id;
		}

		public IFeatureGroup getFeatureGroup() {
			return group;
		}
	}

	/**
	 * An offering that is a fix.
	 */
	private static class Fix extends Offering implements IFix {
		Fix(String id, IFeatureGroup group) {
			super(id, group);
		}
	}

	/**
	 * A feature with its display name.
	 */
	private static class Feature extends Identified implements IFeature {
		private final String name;

		Feature(String id, String name) {
			super(id);
			this.name = name;
		}

		public IInformation getInformation() {
			return () -> name;
		}
	}

	/**
	 * A feature group; all holds its features and those of its child groups.
	 */
	private static class Group implements IFeatureGroup {
		final List<IFeature> features = new ArrayList<IFeature>();
		final Map<String, Group> groups = new LinkedHashMap<String, Group>();
		final List<IFeature> all = new ArrayList<IFeature>();

		public Collection<?> getFeatures() {
			return features;
		}

		public Collection<?> getGroups() {
			return groups.values();
		}
	}
}
